/*
 * Dispatches NoteTextActivity clicks by mode, either saving a setting or opening and closing the
 * activity's size and input panels. Saved values go to the BlockerPrefrences file through the
 * static BlockerPrefs.sharedPreferences, which is repointed before each write. Panel state lives
 * in the activity's fields, so each close updates the visibility, the button drawable and the open
 * flag together.
 */
package app.jalnetor.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.settings.BlockerPrefs;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NoteTextActivity;

/**
 * Click listener for NoteTextActivity.
 * Modes: 0-6 map to different actions within the memo note activity.
 */
public final class NoteTextClickListener implements View.OnClickListener {

    public final int mode;
    public final NoteTextActivity activity;

    public NoteTextClickListener(NoteTextActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NoteTextActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Saves the activity's current fontSize under the key asrtime, then closes the
                // size panel the same way the default branch does.
                BlockerPrefs.sharedPreferences = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0);
                SharedPreferences.Editor editor = BlockerPrefs.sharedPreferences.edit();
                editor.putInt("asrtime", activity.fontSize);
                editor.apply();
                activity.sizePanel.setVisibility(View.GONE);
                activity.sizePanelButton.setBackgroundResource(R.drawable.ic_setting_close);
                activity.sizePanelOpen = false;
                return;
            case 1:
                String key = "memo_id";
                // Flips the memo_id boolean: the opposite of whatever getMemoId reports is
                // written, and the switch drawable is updated to match.
                if (BlockerPrefs.getMemoId()) {
                    activity.styleButton.setBackgroundResource(R.drawable.ic_switch_off);
                    BlockerPrefs.sharedPreferences = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0);
                    BlockerPrefs.sharedPreferences.edit().putBoolean(key, false).apply();
                    return;
                }
                activity.styleButton.setBackgroundResource(R.drawable.ic_switch_on);
                BlockerPrefs.sharedPreferences = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0);
                BlockerPrefs.sharedPreferences.edit().putBoolean(key, true).apply();
                return;
            case 2:
                // Modes 2 and 3 behave the same, as do modes 4 and 5, so two buttons can share one
                // toggle.
                activity.toggleSizePanel();
                return;
            case 3:
                activity.toggleSizePanel();
                return;
            case 4:
                activity.toggleInputPanel();
                return;
            case 5:
                activity.toggleInputPanel();
                return;
            case 6:
                activity.inputPanel.setVisibility(View.GONE);
                activity.inputPanelButton.setBackgroundResource(R.drawable.ic_setting_close);
                activity.inputPanelOpen = false;
                return;
            default:
                // Any mode outside 0 to 6 closes the size panel without saving the font size.
                activity.sizePanel.setVisibility(View.GONE);
                activity.sizePanelButton.setBackgroundResource(R.drawable.ic_setting_close);
                activity.sizePanelOpen = false;
        }
    }
}
