/*
 * Drives the clock-customize screen by clicks and checks the results in shared prefs or in system
 * settings. Each plain toggle inverts one boolean. The notification toggle shows a dialog without
 * writing anything. The charging row opens option rows whose choice is stored as an int on Done.
 * The brightness bar writes SCREEN_BRIGHTNESS once the app op for modifying system settings is
 * allowed.
 */
package aod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Process;
import android.provider.Settings;
import android.widget.SeekBar;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.CustomizeAnalogClockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each settings toggle stores its pref; the charging option and brightness are kept. */
@RunWith(RobolectricTestRunner.class)
public class AodSettingsTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
    }

    @Test
    public void eachToggleFlipsItsOwnPref() {
        CustomizeAnalogClockActivity activity = Robolectric.buildActivity(CustomizeAnalogClockActivity.class).setup().get();
        // buttons, keys and defaults are parallel arrays read at the same index. A default is the
        // value returned when the pref is absent, so a pass needs the click to have written the
        // opposite. For example, customize_animation maps to islocked with default true, which
        // must read false after one click.
        int[] buttons = {R.id.customize_icon, R.id.customize_animation, R.id.customize_date, R.id.customize_seconds,
                R.id.customize_battery, R.id.customize_organ};
        String[] keys = {"u_batt_mode", "islocked", "login", "duhuralarm", "duhurtime", "u_organid"};
        boolean[] defaults = {false, true, true, true, false, true};
        for (int i = 0; i < keys.length; i++) {
            // Each button is clicked exactly once on one activity, and the keys are distinct, so
            // the clicks do not undo one another.
            activity.findViewById(buttons[i]).performClick();
            assertEquals(keys[i], !defaults[i], prefs().getBoolean(keys[i], defaults[i]));
        }
    }

    @Test
    public void theNotificationTogglesAskForListenerAccessFirst() {
        CustomizeAnalogClockActivity activity = Robolectric.buildActivity(CustomizeAnalogClockActivity.class).setup().get();
        activity.findViewById(R.id.customize_notifications).performClick();
        // A dialog asking for listener access comes up instead, and tdsendsms must still read
        // false because no access was granted.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(false, prefs().getBoolean("tdsendsms", false));
    }

    @Test
    public void theChosenChargingOptionIsStoredOnDone() {
        CustomizeAnalogClockActivity activity = Robolectric.buildActivity(CustomizeAnalogClockActivity.class).setup().get();
        // The option rows and the Done button are clicked only after the charging row that shows
        // them.
        activity.findViewById(R.id.customize_charging_row).performClick();
        activity.findViewById(R.id.customize_option_row_3).performClick();
        activity.findViewById(R.id.customize_option_done).performClick();
        // The default of 1 makes a missing write read 1, not 3, so the test fails if Done stored
        // nothing.
        assertEquals(3, prefs().getInt("charg_optios", 1));
    }

    @Test
    public void theBrightnessBarWritesTheSystemSetting() throws Exception {
        // The user allowed "modify system settings" (app op 23, WRITE_SETTINGS).
        Application app = RuntimeEnvironment.getApplication();
        // The mode is keyed by this process's uid and the app's package, matching the check the
        // activity makes for itself.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(23, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        CustomizeAnalogClockActivity activity = Robolectric.buildActivity(CustomizeAnalogClockActivity.class).setup().get();
        activity.findViewById(R.id.customize_brightness_row).performClick();
        SeekBar bar = activity.findViewById(R.id.customize_brightness_seek);
        // setProgress alone does not end a drag, so the test calls onStopTrackingTouch itself, as
        // a finger lift would, before reading the setting.
        bar.setProgress(128);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(128, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        // Writing the brightness leaves brightnessOpen true, so the panel stays open after the
        // write.
        assertTrue(activity.brightnessOpen);
    }
}
