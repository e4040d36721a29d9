/*
 * Covers LockedScreenActivity. The tests check which clock fragment it adds under
 * FragmentTags.CLOCK as three boolean prefs choose, how the applied "no7" digital clock is
 * textured and placed, and what closes it. It closes on volume-down, on a double tap while
 * islocked is on, and on a charger change after which the charging option no longer shows the
 * clock. ChargingReceiverDetector is also checked for storing charging_status. A close is seen as
 * isFinishing().
 */
package aod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapShader;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.ChargingReceiverDetector;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.LockedScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.compat.FragmentTags;
import app.compat.PhotoClockFragment;
import app.jalnetor.ui.ClockSettingsFragment;
import app.jalnetor.ui.DigitalClockFragment;
import app.music.ControllerHolder;
import app.screen.GestureController;

/** The lock-screen clock shows the fragment the prefs choose; gestures, volume-down and the charger close it. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
    }

    private static LockedScreenActivity show() {
        return Robolectric.buildActivity(LockedScreenActivity.class).setup().get();
    }

    @Test
    public void volumeDownClosesTheLockScreen() {
        LockedScreenActivity activity = show();
        // Back is not a close key here, so the activity must keep running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(activity.isFinishing());
    }

    private static Class<?> fragmentFor(String flag) {
        // All three flags are cleared first so that at most the named one is on; null leaves all
        // three off.
        prefs().edit().putBoolean("charg_service", false).putBoolean("photopicture_clock", false)
                .putBoolean("PhotoPick_clock", false).commit();
        if (flag != null) {
            prefs().edit().putBoolean(flag, true).commit();
        }
        // The class of the fragment found under the CLOCK tag shows which clock was chosen.
        return show().getFragmentManager().findFragmentByTag(FragmentTags.CLOCK.tag).getClass();
    }

    @Test
    public void thePrefsChooseTheClockFragment() {
        // Each call shows a new activity with exactly one flag set, so which flag wins when
        // several are set is not covered here.
        assertEquals(DigitalClockFragment.class, fragmentFor("charg_service"));
        assertEquals(PhotoClockFragment.class, fragmentFor("photopicture_clock"));
        assertEquals(ControllerHolder.class, fragmentFor("PhotoPick_clock"));
        assertEquals(ClockSettingsFragment.class, fragmentFor(null));
    }

    @Test
    public void theAppliedDigitalClockShowsInItsStyleTextureAndPlace() {
        // The style "no7", gradient 3 and the stored position are written together; the view is
        // expected at left 40 and top 120.
        prefs().edit().putString("AmoledClockName", "no7").putInt("AmoledselectedGraident", 3)
                .putBoolean("isPosEdited", true).putInt("AmoledXPosDigi", 40).putInt("AmoledYPosDigi", 120).commit();
        View noteSeven = show().findViewById(R.id.watches_note_seven);
        assertEquals(View.VISIBLE, noteSeven.getVisibility());
        TextView hour = noteSeven.findViewById(R.id.hour);
        // Gradient 3 shows up as a BitmapShader on the hour text's paint.
        assertTrue(hour.getPaint().getShader() instanceof BitmapShader);
        // The hour text has already been filled in when the activity is shown.
        assertFalse(hour.getText().toString().isEmpty());
        assertEquals(40, noteSeven.getLeft());
        assertEquals(120, noteSeven.getTop());
    }

    @Test
    public void aDoubleTapClosesTheLockScreenOnlyWhileThatGestureIsOn() {
        prefs().edit().putBoolean("islocked", false).commit();
        LockedScreenActivity kept = show();
        // A null event is passed, so the double-tap handler must not need the MotionEvent.
        new GestureController(kept).onDoubleTap(null);
        assertFalse(kept.isFinishing());

        prefs().edit().putBoolean("islocked", true).putBoolean("u_msgcode", true).commit();
        LockedScreenActivity closed = show();
        new GestureController(closed).onDoubleTap(null);
        assertTrue(closed.isFinishing());
        // Closing by double tap also writes u_msgcode back to false.
        assertFalse(prefs().getBoolean("u_msgcode", true));
    }

    @Test
    public void theChargerStateIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        // A new receiver is made for each event, so the charger state carries over only through
        // the charging_status pref.
        new ChargingReceiverDetector().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue(prefs().getBoolean("charging_status", false));
        new ChargingReceiverDetector().onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertFalse(prefs().getBoolean("charging_status", true));
    }

    @Test
    public void theChargerClosesAShownLockScreenWhenTheOptionNoLongerShowsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Option 3 shows the clock only while not charging: plugging in closes it.
        prefs().edit().putInt("charg_optios", 3).putBoolean("u_msgcode", true).commit();
        LockedScreenActivity lock = show();
        // Under option 3, being unplugged is a state in which the clock shows, so the lock screen
        // must stay.
        new ChargingReceiverDetector().onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertFalse(lock.isFinishing());
        new ChargingReceiverDetector().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue(lock.isFinishing());

        // Option 2 shows it only while charging: unplugging closes it.
        prefs().edit().putInt("charg_optios", 2).putBoolean("u_msgcode", true).commit();
        // A new activity is shown for option 2, with u_msgcode set true again before it.
        LockedScreenActivity lock2 = show();
        new ChargingReceiverDetector().onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertTrue(lock2.isFinishing());
    }
}
