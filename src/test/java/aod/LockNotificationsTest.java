/*
 * Connects the notification listener service to the lock-screen clock. With tdsendsms true, the
 * lock screen is set up so that ClockSettingsFragment.instance exists. A notification is then
 * added to the listener's shadow, and a "list" command sent straight to the listener's receiver
 * makes the listener pass its active notifications to the fragment's list view. The first test
 * also taps an item and checks the label; the second uses a small icon built from a bitmap rather
 * than a resource.
 */
package aod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.LockedScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.jalnetor.ui.ClockSettingsFragment;

/** The notification listener's list shows as icons on the lock-screen clock. */
@RunWith(RobolectricTestRunner.class)
public class LockNotificationsTest {

    @Test
    public void theActiveNotificationsShowOnTheLockClockAndATapShowsTheirText() {
        Application app = RuntimeEnvironment.getApplication();
        // AsyncTask work runs inline on the calling thread, so any listing done in a background
        // task has finished before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putBoolean("tdsendsms", true).commit();
        // Setting up the lock screen creates the fragment that the later asserts reach through the
        // static instance field.
        Robolectric.buildActivity(LockedScreenActivity.class).setup();

        NotiServiceListner listener = Robolectric.buildService(NotiServiceListner.class).create().get();
        Notification message = new Notification.Builder(app, "CHANNEL_ID").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setTicker("Anna").setContentText("Lunch at one?").build();
        // addActiveNotification makes the notification part of what the listener reports as
        // active, under the app's own package with id 1.
        shadowOf(listener).addActiveNotification(app.getPackageName(), 1, message);
        // The action string and the "command" extra are what this receiver responds to; the
        // listener itself is passed as the context.
        listener.commandReceiver.onReceive(listener, new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE").putExtra("command", "list"));
        // Idling delivers any result posted back to the main thread before the view is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ClockSettingsFragment clock = ClockSettingsFragment.instance;
        assertEquals(View.VISIBLE, clock.notificationListView.getVisibility());
        assertEquals(1, clock.notificationListView.getAdapter().getCount());
        // The click passes a null view, position 0 and id 0, and the label then reads the ticker
        // and the content text joined by ": ".
        clock.notificationListView.performItemClick(null, 0, 0);
        assertEquals("Anna: Lunch at one?", clock.notificationLabel.getText().toString());
    }

    @Test
    public void aNotificationWhoseSmallIconIsAnImageIsListedToo() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.getSharedPreferences("BlockerPrefrences", 0).edit().putBoolean("tdsendsms", true).commit();
        Robolectric.buildActivity(LockedScreenActivity.class).setup();

        NotiServiceListner listener = Robolectric.buildService(NotiServiceListner.class).create().get();
        Notification drawn = new Notification.Builder(app, "CHANNEL_ID").setTicker("Ben")
                .setSmallIcon(Icon.createWithBitmap(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888))).build();
        shadowOf(listener).addActiveNotification(app.getPackageName(), 2, drawn);
        listener.commandReceiver.onReceive(listener, new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE").putExtra("command", "list"));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the item count is checked here; no item is tapped.
        assertEquals(1, ClockSettingsFragment.instance.notificationListView.getAdapter().getCount());
    }
}
