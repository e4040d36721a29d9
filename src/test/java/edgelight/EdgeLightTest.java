/*
 * Feeds notifications to a fresh notification listener and collects the light services it starts.
 * It then builds those services from the started intents to check the border, the shimmer and when
 * the light stops. Private fields are read by reflection. Shared state is the "BlockerPrefrences"
 * preferences, the static AppRoomDb.instance and the default SMS package. Those two statics are
 * reset in setUp and tearDown, and the installed-package list is faked through the package manager
 * shadow.
 */
package edgelight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.room.Room;

import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.AppRoomDb;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.FlasheSideSerive;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundCornerService;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Edge lighting from a posted notification: which apps light up, and how the light looks and ends. */
@RunWith(RobolectricTestRunner.class)
public class EdgeLightTest {
    /**
     * Installed with no flags, so it counts as an app the user installed.
     */
    private static final String CHAT = "com.example.chat";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the listener's AsyncTasks run at once; their results still go through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clears the database singleton so a database opened by an earlier test is not reused.
        AppRoomDb.instance = null;
        install(CHAT, 0);
    }

    @After
    public void tearDown() {
        // The default SMS package is static shadow state and would leak into later tests.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(null);
        if (AppRoomDb.instance != null) {
            // Closes the database the listener opened before the singleton is cleared.
            AppRoomDb.instance.close();
            AppRoomDb.instance = null;
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("BlockerPrefrences", 0);
    }

    private void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // 0 marks a user app and FLAG_SYSTEM a system app; the label "Chat" becomes the flash
        // overlay's title at 774.
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private StatusBarNotification posted(String packageName) {
        Notification notification = new Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Ann")
                .setContentText("See you at five")
                .build();
        // Notification id 1, no tag, uid and pid 0, the current user, no group key, posted now.
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    /** Posts the notifications to a fresh listener and returns the edge lights it started. */
    private List<Intent> post(StatusBarNotification... notifications) {
        // A new listener per call, so anything it remembers lasts only for this one batch of
        // notifications.
        NotiServiceListner listener = Robolectric.buildService(NotiServiceListner.class).create().get();
        for (StatusBarNotification notification : notifications) {
            listener.onNotificationPosted(notification);
            // Delivers the AsyncTask results posted to the main looper before the next
            // notification arrives.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Intent> lights = new ArrayList<>();
        // Drains every started-service intent, so the list holds all lights from this batch and
        // nothing from earlier.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            lights.add(i);
        }
        return lights;
    }

    private static Object field(Object target, String name) {
        // Reads private fields of GradientDrawable's state and of the shimmer objects by name.
        return ReflectionHelpers.getField(target, name);
    }

    @Test
    public void aNotificationFromAnInstalledAppLightsTheEdgeWithTheStoredSettingsUntilItsTimeIsUp() {
        prefs().edit().putBoolean("edgelightenabled", true).putInt("edgecornerColor1", 0xFF112233)
                .putInt("edgecornerColor2", 0xFF445566).putInt("edgecornerWidth", 60).putLong("edgecornerSpeed", 2000L).putLong("edgecornerTime", 3000L).commit();

        List<Intent> lights = post(posted(CHAT));
        assertEquals(1, lights.size());
        Intent light = lights.get(0);
        assertEquals(RoundCornerService.class.getName(), light.getComponent().getClassName());
        assertEquals(0xFF112233, light.getIntExtra("color1", 0));
        assertEquals(0xFF445566, light.getIntExtra("color2", 0));
        assertEquals(CHAT, light.getStringExtra("package"));
        assertEquals("See you at five", light.getStringExtra("message"));

        RoundCornerService service = Robolectric.buildService(RoundCornerService.class, light).create().startCommand(0, 1).get();
        GradientDrawable border = service.cornerDrawable;
        // The stroke is the stored width minus 25: 60 - 25 = 35.
        assertEquals(60 - 25, field(border.getConstantState(), "mStrokeWidth"));
        assertEquals(0xFF112233, ((android.content.res.ColorStateList) field(border.getConstantState(), "mStrokeColors")).getDefaultColor());
        // Only the low 24 bits are compared, so the alpha bits are left out of the check.
        assertEquals(0x445566, (int) field(field(service.shimmerBuilder, "mShimmer"), "baseColor") & 0xFFFFFF);
        assertEquals(2000L, field(field(service.shimmerBuilder, "mShimmer"), "animationDuration"));

        // With edgecornerTime 3000 the service is still running at 4990 ms and has stopped itself
        // by 5010 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000 + 1990));
        assertFalse(shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void onlyAppsTheUserInstalledLightUpWhileEdgeLightingIsOn_eachNotificationOnce() {
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        // Nothing lights up while edgelightenabled is unset.
        assertEquals("edge lighting off", 0, post(posted(CHAT)).size());

        prefs().edit().putBoolean("edgelightenabled", true).commit();
        // Neither a system app nor this app itself lights the edge.
        assertEquals(0, post(posted("com.example.system"), posted(app.getPackageName())).size());
        // Two notifications posted to the same listener give two lights, not three.
        assertEquals("a second notification is handled once, not once per earlier refresh",
                2, post(posted(CHAT), posted(CHAT)).size());

        // With edge lighting off, notificationenabled alone is enough for a light.
        prefs().edit().putBoolean("edgelightenabled", false).putBoolean("notificationenabled", true).commit();
        assertEquals(1, post(posted(CHAT)).size());
    }

    @Test
    public void theSmsAppIsHandledWhateverTheSettingsAndWakesTheScreen() {
        // The default SMS app lights up even though it is flagged as a system app and no setting
        // is on, and it acquires a held wake lock.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        install("com.example.sms", ApplicationInfo.FLAG_SYSTEM);
        List<Intent> lights = post(posted("com.example.sms"));
        assertEquals(1, lights.size());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void anAppListedInAppNamesWakesTheScreenWithItsOwnColours() {
        // Writes one row into the database file the app reads, then closes it so the listener
        // opens its own instance.
        AppRoomDb db = Room.databaseBuilder(app, AppRoomDb.class, "app_names").allowMainThreadQueries().build();
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO app_names (names, colorbg, colorborder) VALUES (?, ?, ?)",
                new Object[]{CHAT, 0xFF00FF00, 0xFFFF0000});
        db.close();
        prefs().edit().putBoolean("edgelightenabled", true).putBoolean("notificationenabled", true).commit();

        install("com.example.other", 0);
        post(posted("com.example.other"));
        // A null latest wake lock shows that no wake lock was acquired for an unlisted app.
        assertNull("an app not in app_names does not wake the screen", ShadowPowerManager.getLatestWakeLock());

        post(posted(CHAT));
        assertNotNull(AppRoomDb.instance);
        // The listener opened the database through the singleton and read the one row.
        assertEquals(1, AppRoomDb.instance.getDao().getAll().size());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void lightTypeOneFlashesTheEdgeAndShowsTheAppAndTextUntilItsTimeIsUp() {
        prefs().edit().putBoolean("edgelightenabled", true).putInt("edgelighttype", 1).putLong("edgecornerTime", 2000L).commit();
        Intent light = post(posted(CHAT)).get(0);
        assertEquals(FlasheSideSerive.class.getName(), light.getComponent().getClassName());

        ServiceController<FlasheSideSerive> controller = Robolectric.buildService(FlasheSideSerive.class, light).create().startCommand(0, 1);
        FlasheSideSerive service = controller.get();
        // The overlay shows the app label as its title and the notification text as its subtitle.
        assertEquals("Chat", service.achievementView.titleView.getText().toString());
        assertEquals("See you at five", service.achievementView.subtitleView.getText().toString());
        // A second notification while the light is up replaces the overlay window.
        controller.startCommand(0, 2);
        assertEquals(1, ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews().size());

        // With edgecornerTime 2000 the flash service has stopped itself by 4010 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000 + 2010));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Destroying the service ends its lifecycle so nothing it created carries into later
        // tests.
        controller.destroy();
    }

    @Test
    public void withTheGradientOffTheSecondColourIsTheAutoColour() {
        prefs().edit().putBoolean("edgelightenabled", true).putBoolean("gradEnabled", false).putInt("edgecornerColor2", 0xFF445566).commit();
        // Only onCreate runs, with no start intent, so the shimmer colour comes from the stored
        // preferences alone.
        RoundCornerService service = Robolectric.buildService(RoundCornerService.class).create().get();
        int autoColor = app.getResources().getColor(R.color.auto_color) & 0xFFFFFF;
        // With the gradient off, the shimmer uses auto_color instead of the stored second colour.
        assertEquals(autoColor, (int) field(field(service.shimmerBuilder, "mShimmer"), "baseColor") & 0xFFFFFF);
    }
}
