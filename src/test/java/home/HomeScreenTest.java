/*
 * Drives the home screen under Robolectric: setUp builds one MainActivity per test, and each test
 * clicks its tiles, drawer items, toolbar, switches or back key, then reads what was started,
 * shown or stored. Started activities and services are taken one at a time from Robolectric's
 * queues, so each assertion reads the intent produced by the click just before it. Tiles are found
 * by their visible label text rather than by id, through a depth-first walk of the window. Drawer
 * slides need settle, which advances the main looper and draws frames, and dialogs are read as the
 * latest one shown.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp.CornerClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.PhotoClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp.RoundLightActivity;
import com.caldato.picture.always.display.edge.light.notifty.PictureClocks.PhotoPickActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NextAppOverlayService;
import com.caldato.picture.always.display.edge.light.notifty.language.LanguageSelectionActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.CustomizeAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.LockedScreenActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NoteTextActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.ListClocks.WatchesListActivity;
import com.google.android.material.navigation.NavigationView;
import com.ixdario.activities.AlarmActivity;
import com.ixdario.activities.EditActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.settings.BlockerPrefs;
import app.util.ProtectedAppIntents;
import clockface.ClockDefaults;

/** The home screen's tiles, drawer, dialogs and always-on display switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Gives the package name and the shared preferences, and its shadow records started and
     * stopped services and granted permissions.
     */
    private Application app;
    /**
     * A freshly set-up home screen for each test; every click goes to it except those in the
     * protected-apps test.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, post-create, resume and visible, so views are laid out and
        // listeners attached before any click. Building it also runs the protected-apps check that
        // theMakersProtectedAppsScreenIsOfferedOnce depends on.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachTileOpensItsScreen() {
        // Tiles are matched by the text their string resource resolves to, so the checks hold in
        // whatever locale is current. The four clock-list tiles all open WatchesListActivity and
        // differ only in which static ClockDefaults flag they leave set.
        assertEquals(WatchesListActivity.class.getName(), open(R.string.AnalogClocks));
        assertTrue(ClockDefaults.analogClocksSelected);
        assertEquals(WatchesListActivity.class.getName(), open(R.string.ChristmasClocks));
        // Picking a category sets its own flag and clears the one set by the tile before it.
        assertTrue(ClockDefaults.christmasClocksSelected && !ClockDefaults.analogClocksSelected);
        assertEquals(WatchesListActivity.class.getName(), open(R.string.NewYearClocks));
        assertTrue(ClockDefaults.newYearClocksSelected && !ClockDefaults.christmasClocksSelected);
        assertEquals(WatchesListActivity.class.getName(), open(R.string.DigitalClocks));
        // The digital tile leaves all three category flags false, which is what tells it apart
        // from the others.
        assertFalse(ClockDefaults.newYearClocksSelected || ClockDefaults.christmasClocksSelected || ClockDefaults.analogClocksSelected);
        assertEquals(CornerClockActivity.class.getName(), open(R.string.ClockStyleNew));
        assertEquals(PhotoClockActivity.class.getName(), open(R.string.home_theme_photo));
        assertEquals(PhotoPickActivity.class.getName(), open(R.string.PickPhotoClock));
        assertEquals(NoteTextActivity.class.getName(), open(R.string.MemoText));
        assertEquals(LanguageSelectionActivity.class.getName(), open(R.string.ChangeLanguages));
        assertEquals(AlarmActivity.class.getName(), open(R.string.home_alarm));
        assertEquals(EditActivity.class.getName(), open(R.string.home_calendar));
        assertEquals(CustomizeAnalogClockActivity.class.getName(), open(R.string.SettingsClock));
        assertEquals(LockedScreenActivity.class.getName(), open(R.string.home_preview));
    }

    @Test
    public void theDrawerItemsDoWhatTheirCodeSays() {
        DrawerLayout drawer = home.findViewById(R.id.DrawerLayout);
        // The toolbar click opens the drawer, but the slide only completes while frames are drawn,
        // so settle must run before isDrawerOpen is checked.
        home.findViewById(R.id.toolbarrrr).performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = home.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the menu item's action directly, without tapping inside the
        // drawer.
        navigation.getMenu().performIdentifierAction(R.id.chageli_living, 0);
        assertEquals(CustomizeAnalogClockActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        navigation.getMenu().performIdentifierAction(R.id.rate_livingg, 0);
        Intent store = shadowOf(home).getNextStartedActivity();
        // The rate item opens the Play store listing built from getPackageName, so the check holds
        // for whatever application id the test build has.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        navigation.getMenu().performIdentifierAction(R.id.send_livingg, 0);
        // The send item is expected to start an intent carrying the same data as the rate item.
        assertEquals(store.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());

        navigation.getMenu().performIdentifierAction(R.id.settings_living, 0);
        // The privacy item shows a plain Dialog, read here as the latest one shown.
        Dialog policy = ShadowDialog.getLatestDialog();
        TextView text = policy.findViewById(R.id.logViewText);
        // The policy text is filled asynchronously; the loop waits up to 50 times 20 ms, about one
        // second of real time, runs posted main-thread work after each pause, and stops as soon as
        // the text is non-empty.
        for (int i = 0; i < 50 && text.length() == 0; i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text.getText().toString().startsWith("Privacy Policy"));
        // The positive button dismisses the dialog.
        policy.findViewById(R.id.positiveButton).performClick();
        assertFalse(policy.isShowing());

        // Reopen the drawer and settle so that psttyyy_living is checked from an open drawer; the
        // only thing checked for it is that the drawer closes.
        home.findViewById(R.id.toolbarrrr).performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        navigation.getMenu().performIdentifierAction(R.id.psttyyy_living, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksBeforeLeaving() {
        DrawerLayout drawer = home.findViewById(R.id.DrawerLayout);
        home.findViewById(R.id.toolbarrrr).performClick();
        settle();
        // With the drawer open, the first back press only closes it: after settling the drawer is
        // shut and the activity is not finishing.
        home.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        // The second back press shows an AppCompat exit dialog instead of finishing, and its
        // positive button finishes the activity once the main looper runs.
        home.onBackPressed();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theGpsPromotionPopupClosesWithItsButton() {
        // The Gpspromotion tile opens a popup, and its textView065 view dismisses it.
        tile(R.string.Gpspromotion).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.textView065).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void theAlwaysOnSwitchStartsAndStopsTheOverlayService() {
        // imageButton24 toggles the always-on overlay, and what a click does depends on two
        // grants: READ_PHONE_STATE and the draw-over-apps setting.
        View aodSwitch = home.findViewById(R.id.imageButton24);
        aodSwitch.performClick();
        // With neither grant, the click sends the user to NotiPermissionActivity and the stored
        // service state stays off.
        assertEquals(NotiPermissionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BlockerPrefs.isOverlayServiceOn());

        // With both granted, the next click starts NextAppOverlayService and stores the state as
        // on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        aodSwitch.performClick();
        assertEquals(NextAppOverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(BlockerPrefs.isOverlayServiceOn());

        // A third click, made while the state is on, stops the same service and stores the state
        // as off.
        aodSwitch.performClick();
        assertEquals(NextAppOverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(BlockerPrefs.isOverlayServiceOn());
    }

    @Test
    public void theEdgeLightButtonAsksForTheOverlayPermissionFirst() {
        // Without the overlay permission, navButton07 first asks in an AppCompat dialog, and its
        // positive button opens the system screen for that permission.
        home.findViewById(R.id.navButton07).performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());

        // Once overlays can be drawn, the same button opens RoundLightActivity.
        ShadowSettings.setCanDrawOverlays(true);
        home.findViewById(R.id.navButton07).performClick();
        assertEquals(RoundLightActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMakersProtectedAppsScreenIsOfferedOnce() {
        // Only the first entry of ProtectedAppIntents.intents is registered with the package
        // manager, and only after setUp's home screen has already run its check.
        Intent protectedApps = ProtectedAppIntents.intents.get(0);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(protectedApps.getComponent());
        // The first home screen (setUp) found no such screen on this device and stopped looking.
        assertTrue(app.getSharedPreferences("ProtectedApps", 0).getBoolean("skipProtectedAppCheck", false));
        // Clearing the whole preferences file removes the skip flag, so the next home screen looks
        // again.
        app.getSharedPreferences("ProtectedApps", 0).edit().clear().commit();
        // This second screen now finds the registered activity and offers it in a platform
        // AlertDialog.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();

        android.app.AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        // Accepting starts exactly that component and sets the skip flag again.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(protectedApps.getComponent(), shadowOf(second).getNextStartedActivity().getComponent());
        assertTrue(app.getSharedPreferences("ProtectedApps", 0).getBoolean("skipProtectedAppCheck", false));
        // A third home screen shows no new alert dialog, so the latest one is still the accepted
        // offer.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The class of the screen a tile opens. */
    private String open(int label) {
        // Each call consumes the next started activity, so there must be exactly one click per
        // call; a label with no clickable match makes tile return null, and the click then throws
        // NullPointerException.
        tile(label).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Searches from the decor view down, so any view in the window can match, whether or not it is
     * on screen.
     */
    private View tile(int label) {
        return find(home.getWindow().getDecorView(), home.getString(label));
    }

    private static View find(View view, String text) {
        // A match needs the exact text and a click listener, so a plain label with the same words
        // is passed over for a clickable view.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view;
        }
        // Children are searched depth first in index order and the first match wins, so if two
        // clickable views share a label, the earlier one in the tree is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No clickable view with this text anywhere below this view.
        return null;
    }

    /** The drawer slides while the screen is drawn, frame by frame. */
    private void settle() {
        // Bitmap.createBitmap rejects a zero width or height, so this relies on the window having
        // been laid out by setup().
        View root = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms advance the main looper by 960 ms, drawing after each step so the
        // drawer's animation, which advances while drawing, can finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    private static void sleep() {
        try {
            // Pauses in real time between looper idles in the policy-text wait.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt ends the test with an unchecked exception instead of continuing to
            // wait.
            throw new IllegalStateException(e);
        }
    }
}
