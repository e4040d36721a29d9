/*
 * Handles the two click actions of the analog clock positioning screen, chosen by mode. Mode 0
 * recentres the draggable clock layout on the display. Any other mode saves the layout's position
 * and the clock size, marks the analog position as edited and closes the screen. State passes on
 * through shared preferences and static ClockDefaults fields.
 */
package talvavex;

import clockface.ClockDefaults;
import app.settings.BlockerPrefs;
import app.util.DateFormatHelper;

import android.content.SharedPreferences;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.PositionAnalogClockActivity;

public final class AnalogPositionClickListener implements View.OnClickListener {
    public final int mode;
    public final PositionAnalogClockActivity activity;

    public AnalogPositionClickListener(PositionAnalogClockActivity positionAnalogClockActivity, int i) {
        this.mode = i;
        this.activity = positionAnalogClockActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        PositionAnalogClockActivity positionAnalogClockActivity = this.activity;
        switch (i) {
            case 0:
                View view2 = positionAnalogClockActivity.touchLayout;
                // Centres with integer pixels. On a 1080 by 2340 display with a 400 by 400 layout,
                // x becomes 540 - 200 = 340 and y becomes 1170 - 200 = 970.
                view2.setX((float) ((positionAnalogClockActivity.displayMetrics.widthPixels / 2) - (view2.getWidth() / 2)));
                View view3 = positionAnalogClockActivity.touchLayout;
                view3.setY((float) ((positionAnalogClockActivity.displayMetrics.heightPixels / 2) - (view3.getHeight() / 2)));
                return;
            default:
                // The float position is truncated toward zero before it is saved.
                int x = (int) positionAnalogClockActivity.touchLayout.getX();
                int y = (int) positionAnalogClockActivity.touchLayout.getY();
                // Each apply writes asynchronously. X and Y go to the ScreenDimPref file, separate
                // from the BlockerPrefrences file used below.
                positionAnalogClockActivity.getSharedPreferences("ScreenDimPref", 0).edit().putInt("X", x).apply();
                positionAnalogClockActivity.getSharedPreferences("ScreenDimPref", 0).edit().putInt("Y", y).apply();
                BlockerPrefs appPreferences = positionAnalogClockActivity.prefs;
                int i2 = positionAnalogClockActivity.clockSize;
                // getClass only throws if prefs is null. The static BlockerPrefs.prefs is reloaded
                // from the context before each write.
                appPreferences.getClass();
                BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
                DateFormatHelper.commitInt(BlockerPrefs.prefs, "AnalogClockSize", i2);
                // x and y are also copied into static fields, so later readers in the process see
                // the new position without reading preferences.
                ClockDefaults.maxWidth = positionAnalogClockActivity.maxClockSize;
                ClockDefaults.dialPadding = x;
                ClockDefaults.margin = y;
                positionAnalogClockActivity.prefs.getClass();
                BlockerPrefs.prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
                SharedPreferences.Editor edit = BlockerPrefs.prefs.edit();
                edit.putBoolean("isAnalogPosEdited", true);
                // commit writes synchronously, so the edited flag is stored before the screen is
                // finished.
                edit.commit();
                // Closes the activity held by settingsController.
                positionAnalogClockActivity.settingsController.activity.finish();
                return;
        }
    }
}
