/*
 * Builds MyWidgetService's factory straight from an intent, with no widget host, and turns single
 * cells into real views through RemoteViews.apply. The dates list begins with two empty strings,
 * followed by days 1 to 31, so the test can check one day's text, text colour and today-mark. The
 * cell positions it checks follow from that padding.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.ixdario.R;
import com.ixdario.services.MyWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The calendar widgets' day grid: MyWidgetService gives one cell per day in the chosen
 * text colour and marks today, also on days 1 to 9.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarGridServiceTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Applies the RemoteViews of one position against a throwaway FrameLayout parent, so the
     * cell's views can be searched with findViewById.
     */
    View cell(RemoteViewsService.RemoteViewsFactory factory, int position) {
        RemoteViews views = factory.getViewAt(position);
        return views.apply(app, new FrameLayout(app));
    }

    @Test
    public void oneCellPerDayWithTodayMarked() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        ArrayList<String> dates = new ArrayList<>();
        // The two leading blanks push day d to position d + 1 and make 2 + 31 = 33 cells; for
        // example, day 9 sits at position 10.
        dates.add("");
        dates.add("");
        for (int day = 1; day <= 31; day++) dates.add(String.valueOf(day));
        Intent intent = new Intent(app, MyWidgetService.class)
                .putExtra("appWidgetId", 7)
                .putStringArrayListExtra("dates", dates)
                .putExtra("calendarTextColor", "#112233")
                .putExtra("calendarColor", "#FF0000");

        RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.setupService(MyWidgetService.class).onGetViewFactory(intent);

        assertEquals(33, factory.getCount());
        // Position today + 1 follows from the two blanks above.
        View todayCell = cell(factory, today + 1);
        assertEquals(String.valueOf(today), ((TextView) todayCell.findViewById(R.id.dateText)).getText().toString());
        assertEquals(Color.parseColor("#112233"), ((TextView) todayCell.findViewById(R.id.dateText)).getCurrentTextColor());
        ImageView mark = todayCell.findViewById(R.id.dateIconProgress);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertNotNull(mark.getColorFilter());
        // calendarColor "#FF0000" is the same value as Color.RED; the check relies on
        // PorterDuffColorFilter equality, which compares colour and mode.
        assertEquals(new PorterDuffColorFilter(Color.RED, android.graphics.PorterDuff.Mode.SRC_ATOP), mark.getColorFilter());

        // Position 2 holds day 1, so when today is the 1st, position 3 (day 2) is used to get a
        // cell that is not today.
        View otherCell = cell(factory, today == 1 ? 3 : 2);
        assertEquals(View.INVISIBLE, otherCell.findViewById(R.id.dateIconProgress).getVisibility());
    }
}
