/*
 * Exercises the always-on flow against Robolectric shadows. The applied-clock screen either starts
 * the overlay service or, without overlay permission, sends the user to the permission
 * walkthrough. The service's screen-off receiver starts the lock-screen activity according to the
 * tddownloadsms flag and the charg_optios and charging_status prefs. The boot receiver restarts
 * the service only when that flag is set. Every test reads and writes the same "BlockerPrefrences"
 * file through prefs(), so each test writes the keys it depends on before acting.
 */
package aod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;

import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.DEviceRebootReceiver;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NextAppOverlayService;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.AppliedAfterClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.LockedScreenActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Applying the clock starts the always-on-display service in the foreground; screen off then
 * brings up the lock-screen clock as the charging option allows; a reboot restarts the service.
 */
@RunWith(RobolectricTestRunner.class)
public class AlwaysOnServiceTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE. The tests assume the code under test reads this same file,
     * so a write here is how each case sets up its state.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
    }

    @Test
    public void withBothPermissionsTheAppliedScreenStartsTheServiceInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // Two conditions are met for the service path: READ_PHONE_STATE is granted through the
        // application shadow, and the overlay check is forced true through ShadowSettings.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        // setup() runs create, start and resume, so whatever the activity does in those callbacks
        // has already happened when the asserts run.
        AppliedAfterClockActivity activity = Robolectric.buildActivity(AppliedAfterClockActivity.class).setup().get();

        // getNextStartedService pops the intent off the shadow's queue, so it is consumed here and
        // then handed to buildService below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NextAppOverlayService.class.getName(), started.getComponent().getClassName());
        // The applied screen leaves tddownloadsms true, and the other tests treat that flag as the
        // display being switched on.
        assertTrue(prefs().getBoolean("tddownloadsms", false));
        assertEquals("Got it", activity.actionButton.getText().toString());

        // Passing the started intent reproduces the system's start; startCommand(0, 1) means flags
        // 0 and start id 1. The foreground notification id must already be 2 once onStartCommand
        // returns.
        NextAppOverlayService service = Robolectric.buildService(NextAppOverlayService.class, started).create().startCommand(0, 1).get();
        assertEquals(2, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void withoutThePermissionsContinueOpensTheWalkthroughInsteadOfTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // Overlays are off and READ_PHONE_STATE is never granted in this test, so no service may
        // start and the button must read "Continue".
        ShadowSettings.setCanDrawOverlays(false);
        AppliedAfterClockActivity activity = Robolectric.buildActivity(AppliedAfterClockActivity.class).setup().get();
        assertNull(shadowOf(app).getNextStartedService());

        Button action = activity.actionButton;
        assertEquals("Continue", action.getText().toString());
        action.performClick();
        // Idling runs any work the click posted to the main looper, so a start posted rather than
        // made directly is still seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotiPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the service as the system does, turns the screen off and returns what it started. */
    private static Intent screenOff() {
        // No intent is given here, so buildService starts the service with a plain intent for its
        // class, as a system restart would.
        NextAppOverlayService service = Robolectric.buildService(NextAppOverlayService.class).create().startCommand(0, 1).get();
        // The registered receiver field is called directly instead of sending a broadcast, with
        // the service itself as its context.
        service.receiver.onReceive(service, new Intent(Intent.ACTION_SCREEN_OFF));
        // The 500 ms idle lets a delayed post of the lock-screen start run; a start scheduled
        // later than that would read as nothing shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A null result means no activity was started, which the callers read as the clock not
        // being shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void screenOffBringsUpTheLockScreenOnlyWhileTheDisplayIsOn() {
        // commit() writes synchronously, so the value is in place before screenOff builds the
        // service.
        prefs().edit().putBoolean("tddownloadsms", false).commit();
        assertNull(screenOff());

        prefs().edit().putBoolean("tddownloadsms", true).commit();
        Intent lock = screenOff();
        assertEquals(LockedScreenActivity.class.getName(), lock.getComponent().getClassName());
        // Bringing up the lock screen also sets u_msgcode true.
        assertTrue(prefs().getBoolean("u_msgcode", false));
    }

    @Test
    public void theChargingOptionDecidesWhenTheClockComesUp() {
        // 1: always; 2: only while charging; 3: only while not charging.
        boolean[][] shown = {{true, true}, {false, true}, {true, false}};
        // Rows of shown are indexed by option - 1 and columns by charging (0 for false, 1 for
        // true). For example, option 2 with charging 0 reads shown[1][0], which is false, so no
        // activity may start.
        for (int option = 1; option <= 3; option++) {
            for (int charging = 0; charging <= 1; charging++) {
                prefs().edit().putBoolean("tddownloadsms", true).putInt("charg_optios", option)
                        .putBoolean("charging_status", charging == 1).commit();
                // Each iteration builds a new service and pops at most one started activity, and
                // the message names the failing pair.
                assertEquals("option " + option + " charging " + charging, shown[option - 1][charging], screenOff() != null);
            }
        }
    }

    @Test
    public void afterABootTheServiceRestartsOnlyWhenItWasOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        prefs().edit().putBoolean("tddownloadsms", false).commit();
        // The receiver is called directly with the boot intent and the application as its context.
        new DEviceRebootReceiver().onReceive(app, boot);
        // With the flag off, the boot receiver must start nothing.
        assertNull(shadowOf(app).getNextStartedService());

        prefs().edit().putBoolean("tddownloadsms", true).commit();
        new DEviceRebootReceiver().onReceive(app, boot);
        assertEquals(NextAppOverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
