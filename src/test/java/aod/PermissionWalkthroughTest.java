/*
 * Steps through NotiPermissionActivity, feeding in the answers the system would give. A click
 * requests READ_PHONE_STATE. The granted result brings up a dialog whose positive button opens the
 * overlay settings screen with request code 200. A result arriving while overlays are allowed then
 * closes the activity.
 */
package aod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The walkthrough asks for phone state, then for drawing over other apps, then closes. */
@RunWith(RobolectricTestRunner.class)
public class PermissionWalkthroughTest {

    @Test
    public void theWalkthroughAsksForEachPermissionInTurn() {
        Application app = RuntimeEnvironment.getApplication();
        // Overlays start disallowed, so the walkthrough has a second step left to ask for.
        ShadowSettings.setCanDrawOverlays(false);
        NotiPermissionActivity activity = Robolectric.buildActivity(NotiPermissionActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.imageView045).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadow.getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission prompt as an activity started for result; popping it
        // here makes the next pop return the overlay intent.
        shadow.getNextStartedActivityForResult(); // the system's permission prompt

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric does not answer the prompt itself, so request code 1 and a grant result of 0
        // (PERMISSION_GRANTED) are delivered by hand.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the dialog click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(200, overlay.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        // The result code passed is 0, RESULT_CANCELED, yet the activity still finishes, so the
        // close follows the overlay check, which was set true just before.
        shadow.receiveResult(overlay.intent, 0, new Intent());
        // The 100 ms idle lets a briefly delayed finish run before the assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }
}
