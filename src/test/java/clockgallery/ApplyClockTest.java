/*
 * Robolectric tests build the apply screen for a chosen clock and press each of its actions.
 * chooseAnAnalogClock stores an earlier always-on clock named "no" and fills ClockDefaults and
 * ApplyClockActivity.clockType. The built screen reflects that static state, as
 * theScreenShowsTheClockBeingAppliedNotTheOneAppliedBefore checks, so tests change it before
 * buildActivity. Each test then checks the hosted fragment or visible view, the
 * "BlockerPrefrences" values written and the next activity or dialog.
 */
package clockgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.jalnetor.ui.ClockSettingsFragment;
import app.jalnetor.ui.DigitalClockFragment;
import app.settings.BlockerPrefs;
import clockface.ClockDefaults;
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetLarge;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.AppliedAfterClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.AnalogClockAmoledView;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.ShowWallpaperServicesActivity;

/** The apply screen shows the chosen clock and applies it as always-on display, wallpaper or widget. */
@RunWith(RobolectricTestRunner.class)
public class ApplyClockTest {
    private SharedPreferences prefs;

    @Before
    public void chooseAnAnalogClock() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        // commit writes synchronously, so this earlier always-on clock is in place before the
        // screen is built and is what back must restore.
        prefs.edit().putString("AmoledClockName", "no").putInt("Amoledclock_dial", 0).commit();
        ClockDefaults.selectedTheme = "analog";
        ClockDefaults.customOffsetX = R.drawable.dial_20;
        ClockDefaults.customOffsetY = R.drawable.watch_h;
        ClockDefaults.densityScale = R.drawable.watch_m;
        ClockDefaults.padding = R.drawable.watch_s;
        // Index 4 comes back as AmoledselectedGraident when the always-on clock is applied.
        ClockDefaults.selectedIndex = 4;
        ApplyClockActivity.clockType = "analog";
    }

    @Test
    public void alwaysOnDisplayStoresTheClockAndOpensTheAppliedScreen() {
        ApplyClockActivity apply = Robolectric.buildActivity(ApplyClockActivity.class).setup().get();
        assertTrue(apply.getFragmentManager().findFragmentByTag("frag_clock") instanceof ClockSettingsFragment);

        // Here btnBack takes the always-on path, as the prefs and next screen below show.
        apply.findViewById(R.id.btnBack).performClick();

        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(AppliedAfterClockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("analog", prefs.getString("AmoledClockName", null));
        // The stored dial is the drawable id from ClockDefaults.customOffsetX.
        assertEquals(R.drawable.dial_20, prefs.getInt("Amoledclock_dial", 0));
        assertEquals(4, prefs.getInt("AmoledselectedGraident", 0));
        assertTrue(prefs.getBoolean("ClockedApplied", false));
        assertTrue(prefs.getBoolean("AmoledScreenApplied", false));
    }

    @Test
    public void theScreenShowsTheClockBeingAppliedNotTheOneAppliedBefore() {
        // A different clock, dial_16, is stored as already applied; the views below must follow
        // ClockDefaults rather than these prefs.
        prefs.edit().putString("AmoledClockName", "analog").putInt("Amoledclock_dial", R.drawable.dial_16).commit();
        ClockDefaults.selectedTheme = "no7";
        View noteSeven = Robolectric.buildActivity(ApplyClockActivity.class).setup().get().findViewById(R.id.watches_note_seven);
        assertEquals(View.VISIBLE, noteSeven.getVisibility());

        ClockDefaults.selectedTheme = "analog";
        AnalogClockAmoledView analog = Robolectric.buildActivity(ApplyClockActivity.class).setup().get().findViewById(R.id.analog_clock);
        assertEquals(View.VISIBLE, analog.getVisibility());
        // The face was decoded from dial_20, the ClockDefaults dial, not the stored dial_16.
        assertEquals(R.drawable.dial_20, shadowOf(analog.faceDrawable).getCreatedFromResId());
    }

    @Test
    public void wallpaperStoresTheDialAndHandsAndOpensTheWallpaperChooserScreen() {
        ApplyClockActivity apply = Robolectric.buildActivity(ApplyClockActivity.class).setup().get();
        apply.findViewById(R.id.btnSetAll).performClick();

        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(ShowWallpaperServicesActivity.class.getName(), next.getComponent().getClassName());
        // Dial, hour and minute are stored as resource entry names, while clock_sec holds the
        // second hand's int id, so readers need the matching getter per key.
        assertEquals("dial_20", prefs.getString("ClockDialName", null));
        assertEquals("watch_h", prefs.getString("ClockHourName", null));
        assertEquals("watch_m", prefs.getString("ClockMintueName", null));
        assertEquals(R.drawable.watch_s, prefs.getInt("clock_sec", 0));
        // Choosing wallpaper marks the always-on screen as not applied.
        assertFalse(prefs.getBoolean("AmoledScreenApplied", true));
    }

    @Test
    public void aDigitalClockAsWallpaperStoresTheStyleTheDigitalWallpaperDraws() {
        ApplyClockActivity.clockType = "digital";
        ClockDefaults.selectedTheme = "no7";
        ApplyClockActivity apply = Robolectric.buildActivity(ApplyClockActivity.class).setup().get();
        apply.findViewById(R.id.btnSetAll).performClick();

        // The style is read back through BlockerPrefs rather than a raw key.
        assertEquals("no7", BlockerPrefs.getClockStyle());
        assertEquals(ShowWallpaperServicesActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widgetShowsTheSheetOfTheClocksThreeWidgetSizesAndPinsThePageShown() {
        ApplyClockActivity apply = Robolectric.buildActivity(ApplyClockActivity.class).setup().get();
        apply.findViewById(R.id.btnApply).performClick();

        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewPager pages = sheet.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());

        // Pin support is switched on after the sheet opens but before Next, the step that issues
        // the pin request.
        shadowOf(AppWidgetManager.getInstance(apply)).setRequestPinAppWidgetSupported(true);
        // Page 2 is the third and last page.
        pages.setCurrentItem(2);
        sheet.findViewById(R.id.nextButton).performClick();
        assertFalse(sheet.isShowing());
        // FLAG_NO_CREATE returns null unless a matching broadcast already exists, so non-null
        // shows Next created one for DigitalClockWidgetLarge with request code 0.
        assertNotNull("the pin request for the large widget", PendingIntent.getBroadcast(apply, 0,
                new Intent(apply, DigitalClockWidgetLarge.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }

    @Test
    public void backPutsTheEarlierAlwaysOnClockBackWithoutOpeningAnything() {
        ApplyClockActivity apply = Robolectric.buildActivity(ApplyClockActivity.class).setup().get();
        apply.onBackPressed();

        // The "no" from chooseAnAnalogClock is what remains, and unlike btnBack no activity
        // follows.
        assertEquals("no", prefs.getString("AmoledClockName", null));
        assertTrue(apply.isFinishing());
        assertEquals(null, shadowOf(apply).getNextStartedActivity());
    }

    @Test
    public void theSideClockHostsTheDigitalClockWithOnlyTheAlwaysOnButton() {
        ApplyClockActivity.clockType = "side";
        ApplyClockActivity apply = Robolectric.buildActivity(ApplyClockActivity.class).setup().get();
        assertTrue(apply.getFragmentManager().findFragmentByTag("frag_clock") instanceof DigitalClockFragment);
        // With btnApply GONE the widget sheet cannot be opened for a side clock; btnBack still
        // applies and turns charg_service on.
        assertEquals(View.GONE, apply.findViewById(R.id.btnApply).getVisibility());
        apply.findViewById(R.id.btnBack).performClick();
        assertTrue(prefs.getBoolean("charg_service", false));
    }
}
