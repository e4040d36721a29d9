/*
 * Click listener whose behaviour is fixed by kind, and which reads its two stored objects as
 * different types for each kind. Kind 0 starts an intent from a context and logs when no activity
 * handles it. Kind 1 opens a drawer at its start edge. Any other kind saves the text typed into an
 * input field under the u_code preference, refreshes the activity's title from its prefs and
 * closes the input panel.
 */
package lifecycle;

import app.settings.BlockerPrefs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NoteTextActivity;
import com.safedk.android.utils.Logger;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Holds the Context for kind 0, the DrawerLayout for kind 1 and the EditText for any other
     * kind.
     */
    public final Object view;
    /**
     * Holds the Intent for kind 0 and the NoteTextActivity for kinds other than 0 and 1; kind 1
     * does not read it.
     */
    public final Object target;
    // 0 starts the resolution intent, 1 opens the start drawer, anything else stores the entered code.
    public final int kind;

    /**
     * Fits kinds other than 0, because kind 0 casts view to Context and target to Intent, which
     * only the two-argument constructor sets up.
     */
    public ClickHandler(Activity noteTextActivity, View inputPanelButton, int n) {
        this.kind = n;
        this.target = noteTextActivity;
        this.view = inputPanelButton;
    }

    @Override
    public final void onClick(View clicked) {
        final int kind = this.kind;
        final Object target = this.target;
        final Object view = this.view;
        switch (kind) {
            case 0: {
                try {
                    // A missing handler is only logged, so the click fails without a visible
                    // error.
                    startActivityWithLog((Context)view, (Intent)target);
                }
                catch (ActivityNotFoundException ex) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", ex);
                }
                return;
            }
            case 1: {
                final DrawerLayout drawerLayout = (DrawerLayout)view;
                // 8388611 is Gravity.START, so the drawer opens from the start edge in either
                // layout direction.
                drawerLayout.openDrawer(8388611);
                return;
            }
            default: {
                // Empty input stores an empty u_code instead of removing the key.
                if (((EditText)view).getText().length() == 0) {
                    // Each branch reassigns the shared BlockerPrefs.preferences from
                    // BlockerPrefs.context before editing; apply writes to disk asynchronously.
                    SharedPreferences.Editor editor = (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit();
                    editor.putString("u_code", "");
                    editor.apply();
                    ((NoteTextActivity)target).titleText.setText(((NoteTextActivity)target).prefs.getDisplayText());
                }
                else {
                    String code = ((EditText)view).getText().toString();
                    SharedPreferences.Editor editor = (BlockerPrefs.preferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0)).edit();
                    editor.putString("u_code", code);
                    editor.apply();
                    ((NoteTextActivity)target).titleText.setText(((NoteTextActivity)target).prefs.getDisplayText());
                }
                ((NoteTextActivity)target).inputPanel.setVisibility(8);
                ((NoteTextActivity)target).inputPanelButton.setBackgroundResource(R.drawable.ic_setting_close);
                ((NoteTextActivity)target).inputPanelOpen = false;
                return;
            }
        }
    }

    /**
     * Fixes kind to 0 and stores the context in view and the intent in target, which is what the
     * kind 0 branch reads.
     */
    public ClickHandler(Context context, Intent intent) {
        this.kind = 0;
        this.view = context;
        this.target = intent;
    }

    /**
     * Logs a fixed message, then starts the intent; a null intent is skipped without error.
     */
    public static void startActivityWithLog(Context ctx, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        else
            ctx.startActivity(intent);
    }
}
