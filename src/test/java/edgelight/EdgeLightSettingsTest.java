/*
 * Opens the edge-lighting activity and drives its settings fragment as a user would: switches,
 * touch-dragged indicator seek bars, colour dialogs and a radio button. Each test checks the
 * preference key a control writes and which light service is started or stopped. Overlay
 * permission is granted in setUp and revoked in the last test, which then checks the permission
 * path. Services started while the page opens are drained first, so checks see only the control's
 * effect.
 */
package edgelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.settings.SettingsFragment;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.FlasheSideSerive;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundCornerService;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundLightActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The edge-lighting settings page in its screen: each control stores its setting and restarts or stops the light. */
@RunWith(RobolectricTestRunner.class)
public class EdgeLightSettingsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With overlay permission the page shows its full controls instead of the permission
        // switch.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("BlockerPrefrences", 0);
    }

    private SettingsFragment open() {
        RoundLightActivity activity = Robolectric.buildActivity(RoundLightActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment the activity adds is the settings page.
        return (SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private String nextStartedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // Returns null once no started service is left in the queue.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void clearStartedServices() {
        // Each call removes one started-service intent, so the loop ends when the queue is empty.
        while (shadowOf(app).getNextStartedService() != null) {
        }
    }

    /** A touch from the start of the bar to a point `fraction` of its width along. */
    private static void drag(IndicatorSeekBar bar, float fraction) {
        long t = SystemClock.uptimeMillis();
        // A fraction of 1 ends at the bar's right edge (its maximum), and 0 stays at the left edge
        // (its minimum). y = 1 keeps the touch inside the bar.
        float x = bar.getWidth() * fraction;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private void pickColour(View swatch) {
        swatch.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming without choosing stores the dialog's starting colour: edge_default_color for
        // colour one, buyWhite for colour two.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsPageStoresEachControlAndStartsAndStopsTheEdgeLight() {
        SettingsFragment page = open();
        // Drops the services started while the page opened, so the next check sees only what the
        // switch starts.
        clearStartedServices();

        // Switching on stores the flag and, with the default type 0, starts the round-corner
        // service.
        page.jalneTorSwitch.setChecked(true);
        assertTrue(prefs().getBoolean("edgelightenabled", false));
        assertEquals(RoundCornerService.class.getName(), nextStartedService());

        drag(page.opacitySeekBar, 1f);
        // At their maximum, opacity is 100, radius 80, duration 10000 ms and width 100.
        assertEquals(100f, prefs().getFloat("edgecornerOpacity", 0f), 0.01f);
        drag(page.sizeSeekBar, 1f);
        assertEquals(80f, prefs().getFloat("edgecornerRadius", 0f), 0.01f);
        drag(page.durationSeekBar, 1f);
        assertEquals(10000L, prefs().getLong("edgecornerTime", 0L));
        drag(page.blinkSeekBar, 0f);
        // The blink bar runs the other way: the left end stores 5000 ms and the right end 1000 ms.
        assertEquals(5000L, prefs().getLong("edgecornerSpeed", 0L));
        drag(page.blinkSeekBar, 1f);
        assertEquals(1000L, prefs().getLong("edgecornerSpeed", 0L));
        drag(page.speedSeekBar, 1f);
        assertEquals(100, prefs().getInt("edgecornerWidth", 0));

        pickColour(page.colorOneView);
        assertEquals(app.getResources().getColor(R.color.edge_default_color), prefs().getInt("edgecornerColor1", 0));
        pickColour(page.colorTwoView);
        assertEquals(app.getResources().getColor(R.color.buyWhite), prefs().getInt("edgecornerColor2", 0));

        page.glowSwitch.setChecked(false);
        assertFalse(prefs().getBoolean("gradEnabled", true));
        // Turning the glow off also hides the second-colour row.
        assertEquals(View.GONE, page.rootView.findViewById(R.id.ll_Grad_change).getVisibility());

        // The second radio button stores light type 1.
        page.modeRadioSecond.setChecked(true);
        assertEquals(1, prefs().getInt("edgelighttype", 0));

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, RoundCornerService.class);
        // The page stops the light only if the activity manager lists its service as running, so a
        // running entry is faked here.
        shadowOf((ActivityManager) app.getSystemService("activity")).setServices(Collections.singletonList(running));
        page.jalneTorSwitch.setChecked(false);
        assertFalse(prefs().getBoolean("edgelightenabled", true));
        assertEquals(RoundCornerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theFlashingLightTypeRestartsTheFlashService() {
        // Type 1 is stored before the page opens, so the switch starts the flashing service
        // instead.
        prefs().edit().putInt("edgelighttype", 1).commit();
        SettingsFragment page = open();
        clearStartedServices();
        page.jalneTorSwitch.setChecked(true);
        assertEquals(FlasheSideSerive.class.getName(), nextStartedService());
    }

    @Test
    public void whileEdgeLightingIsOffItsControlsAreLockedAndSayWhy() {
        SettingsFragment page = open();
        // While the light is off the controls are disabled, and a tap on the bottom area shows the
        // toast below.
        assertFalse(page.opacitySeekBar.isEnabled());
        assertFalse(page.colorOneView.isEnabled());
        page.rootView.findViewById(R.id.bottom_relative).performClick();
        assertEquals("Enable edge light feature first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheOverlayPermissionOnlyThePermissionSwitchShowsAndItAsksForThePermission() {
        // Without overlay permission the page shows only the permission layout.
        ShadowSettings.setCanDrawOverlays(false);
        SettingsFragment page = open();
        assertEquals(View.VISIBLE, page.rootView.findViewById(R.id.permis_layout).getVisibility());
        assertEquals(View.GONE, page.rootView.findViewById(R.id.corner_layout).getVisibility());

        // Checking the switch asks for the permission with startActivityForResult and the
        // overlay-permission settings action.
        page.roundCornerSwitch.setChecked(true);
        Intent asked = shadowOf(page.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", asked.getAction());
    }
}
