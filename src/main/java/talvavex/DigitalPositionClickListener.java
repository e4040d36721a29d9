/*
 * Handles the two click actions of the digital clock positioning screen, chosen by mode. Mode 0
 * recentres the draggable layout on the display. Any other mode copies the layout's position into
 * static ClockDefaults fields, marks the digital position as edited, logs the stored coordinates
 * and closes the screen.
 */
package talvavex;

import clockface.ClockDefaults;
import app.settings.BlockerPrefs;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionDigitalClockActivity;

public final class DigitalPositionClickListener implements View.OnClickListener {
    public final int mode;
    public final PositionDigitalClockActivity activity;

    public DigitalPositionClickListener(PositionDigitalClockActivity positionDigitalClockActivity, int i) {
        this.mode = i;
        this.activity = positionDigitalClockActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PositionDigitalClockActivity positionDigitalClockActivity = this.activity;
        switch (i) {
            case 0:
                View view2 = positionDigitalClockActivity.touchLayout;
                // Integer halves are used, so a 1080-pixel-wide display and a 301-pixel-wide
                // layout give 540 - 150 = 390.
                view2.setX((float) ((positionDigitalClockActivity.displayMetrics.widthPixels / 2) - (view2.getWidth() / 2)));
                View view3 = positionDigitalClockActivity.touchLayout;
                view3.setY((float) ((positionDigitalClockActivity.displayMetrics.heightPixels / 2) - (view3.getHeight() / 2)));
                return;
            default:
                // The float position is truncated toward zero.
                int x = (int) positionDigitalClockActivity.touchLayout.getX();
                int y = (int) positionDigitalClockActivity.touchLayout.getY();
                // x and y go into the static ClockDefaults.tickLength and dialRadius fields, which
                // every reader in the process shares.
                ClockDefaults.tickLength = x;
                ClockDefaults.dialRadius = y;
                positionDigitalClockActivity.prefs.getClass();
                SharedPreferences sharedPreferences = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
                BlockerPrefs.prefs = sharedPreferences;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isPosEdited", true);
                // commit stores isPosEdited synchronously, before the logging and the finish
                // below.
                edit.commit();
                StringBuilder sb = new StringBuilder(" x= ");
                positionDigitalClockActivity.prefs.getClass();
                BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
                // This branch does not write XPosDigi or YPosDigi. The log shows whatever is
                // already stored, or 30 when the key is absent.
                sb.append(BlockerPrefs.prefs.getInt("XPosDigi", 30));
                Log.i("aimnnfgd", sb.toString());
                StringBuilder sb2 = new StringBuilder(" y= ");
                positionDigitalClockActivity.prefs.getClass();
                BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
                sb2.append(BlockerPrefs.prefs.getInt("YPosDigi", 30));
                Log.i("aimnnfgd", sb2.toString());
                // Closes the activity held by settingsController.
                positionDigitalClockActivity.settingsController.activity.finish();
                return;
        }
    }
}
