/*
 * Opens CalendarViewActivity and compares its texts with values computed from the current date in
 * the default locale: month and year, weekday, day number, a short date line, the battery percent
 * from battery_level, the day grid and an hh:mm clock. Apply is checked both ways. With overlay
 * and phone-state permissions it records the calendar clock, clears two other clock flags and
 * hands off to the applied screen. Without the phone permission it opens the permission screen and
 * keeps the activity open.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.CalendarViewActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.AppliedAfterClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.NotiPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

/** The calendar clock: the month, weekday, date, day grid and clock, and Apply. */
@RunWith(RobolectricTestRunner.class)
public class CalendarClockTest {
    /**
     * Set afresh in setUp before each test; prefs is the file the activity reads and Apply writes.
     */
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("BlockerPrefrences", 0);
    }

    CalendarViewActivity open() {
        return Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
    }

    static String text(CalendarViewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theScreenShowsTodaysMonthWeekdayDateAndDayGrid() {
        // The stored battery_level is shown with a percent sign, so 64 reads "64%".
        prefs.edit().putInt("battery_level", 64).commit();
        CalendarViewActivity activity = open();
        Calendar today = Calendar.getInstance();
        // txt_year holds the month name and year, txt_month the weekday name, and txt_weekday the
        // day of the month.
        assertEquals(new DateFormatSymbols().getMonths()[today.get(Calendar.MONTH)] + " " + today.get(Calendar.YEAR),
                text(activity, R.id.txt_year));
        assertEquals(new DateFormatSymbols().getWeekdays()[today.get(Calendar.DAY_OF_WEEK)], text(activity, R.id.txt_month));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(activity, R.id.txt_weekday));
        Date now = today.getTime();
        // The short weekday and the day with the full month name are joined by a comma with no
        // space.
        assertEquals(new SimpleDateFormat("EE").format(now) + "," + new SimpleDateFormat("dd MMMM").format(now),
                text(activity, R.id.txt_calendar_date));
        assertEquals("64%", text(activity, R.id.txt_percent));

        // The grid starts with a blank for each weekday before the 1st, then one cell a day.
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The blanks count the weekdays between the first day of the week and the 1st. If the 1st
        // is a Wednesday (4) and weeks start on Sunday (1), (4 - 1 + 7) % 7 gives 3. Adding 7
        // keeps the result non-negative when the week starts later: with a Monday start (2) and
        // the 1st on a Sunday (1), it gives 6.
        int blanks = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
        GridView grid = activity.findViewById(R.id.gv_calendar);
        // The cell count is the blanks plus the days in the month, e.g. 3 + 31 = 34.
        assertEquals(blanks + today.getActualMaximum(Calendar.DAY_OF_MONTH), grid.getAdapter().getCount());
        // Day cells hold the day number as a string, and leading blanks hold "".
        assertEquals("1", grid.getAdapter().getItem(blanks));
        // With no blanks there is no cell before the 1st to check.
        if (blanks > 0) {
            assertEquals("", grid.getAdapter().getItem(blanks - 1));
        }
    }

    @Test
    public void theClockShowsTheTimeAndTicksWhileTheScreenIsUp() {
        CalendarViewActivity activity = open();
        // hh is the 12-hour hour. Idling a minute of looper time runs any tick the activity
        // posted, and the text is compared again with a fresh format.
        assertEquals(new SimpleDateFormat("hh:mm").format(new Date()), text(activity, R.id.txt_clock));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(new SimpleDateFormat("hh:mm").format(new Date()), text(activity, R.id.txt_clock));
    }

    @Test
    public void applyWithBothPermissionsStoresTheCalendarClockAndOpensTheAppliedScreen() {
        // Both flags start true, so reading them as false afterwards proves Apply cleared them.
        prefs.edit().putBoolean("charg_service", true).putBoolean("photopicture_clock", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CalendarViewActivity activity = open();
        activity.findViewById(R.id.calendar_apply).performClick();
        assertTrue(prefs.getBoolean("calendar_view", false));
        assertTrue(prefs.getBoolean("ClockedApplied", false));
        assertFalse(prefs.getBoolean("charg_service", true));
        assertFalse(prefs.getBoolean("photopicture_clock", true));
        // The applied screen is started from the activity itself, which then finishes.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppliedAfterClockActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyWithoutThePhonePermissionOpensThePermissionScreen() {
        // Overlays are allowed but READ_PHONE_STATE is not granted, so the missing phone
        // permission alone routes Apply to the permission screen.
        ShadowSettings.setCanDrawOverlays(true);
        CalendarViewActivity activity = open();
        activity.findViewById(R.id.calendar_apply).performClick();
        // Nothing is stored when a permission is missing.
        assertFalse(prefs.getBoolean("calendar_view", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotiPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
