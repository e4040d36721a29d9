/*
 * Each test creates one widget size through ShadowAppWidgetManager, which runs the provider's
 * update, and checks the result against today's date in the default locale. setUp writes the
 * widget_preferences values the providers read, before any widget is created. The day grid is
 * bound only after its last RemoteViews is re-applied under an AppWidgetHostView, and a tap on the
 * size's own view must start MainActivity.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity;
import com.ixdario.widgets.calender_widgets.CalenderWidgetLarge;
import com.ixdario.widgets.calender_widgets.CalenderWidgetMedium;
import com.ixdario.widgets.calender_widgets.CalenderWidgetSmall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Map;

/**
 * The calendar widgets: each widget's update shows "Month Year", the weekday and the date in
 * the chosen text colour over the chosen background, the month's day grid from MyWidgetService,
 * and opens the app when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {
    /**
     * The opaque form of "#336699"; the int and the hex string are both stored, so the colour is
     * the same whichever one the provider reads.
     */
    static final int CHOSEN = 0xFF336699;
    Application app;
    ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // commit writes synchronously, so the values are in place before createWidget runs the
        // provider.
        app.getSharedPreferences("widget_preferences", Context.MODE_PRIVATE).edit()
                .putInt("selected_color", CHOSEN)
                .putInt("background_gradient_position", 4)
                .putString("calendar_text_color", "#336699")
                .commit();
    }

    /**
     * Asks the adapter for a fresh cell (no recycled view) and returns its date text.
     */
    static TextView day(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.dateText);
    }

    void assertShowsToday(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout, int tapId) {
        int id = widgets.createWidget(provider, layout);
        View widget = widgets.getViewFor(id);

        Calendar now = Calendar.getInstance();
        // getMonths is 0-based like Calendar.MONTH; getWeekdays has an empty slot 0, and Sunday is
        // 1, matching DAY_OF_WEEK's 1 to 7.
        String[] months = new DateFormatSymbols().getMonths();
        String[] weekdays = new DateFormatSymbols().getWeekdays();
        TextView month = widget.findViewById(R.id.tvDate);
        TextView weekday = widget.findViewById(R.id.tvDay);
        TextView date = widget.findViewById(R.id.tvCurrentDate);
        assertEquals(months[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR), month.getText().toString());
        assertEquals(weekdays[now.get(Calendar.DAY_OF_WEEK)], weekday.getText().toString());
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), date.getText().toString());
        for (TextView text : new TextView[]{month, weekday, date}) assertEquals(CHOSEN, text.getCurrentTextColor());
        assertTrue(((ImageView) widget.findViewById(R.id.llRoot)).getDrawable() instanceof BitmapDrawable);

        // The grid's adapter is bound only under a widget host, as on a home screen.
        RemoteViews views = ReflectionHelpers.getField(
                ((Map<?, ?>) ReflectionHelpers.getField(widgets, "widgetInfos")).get(id), "lastRemoteViews");
        // widgetInfos and lastRemoteViews are private shadow fields, read by reflection to get the
        // views the provider last pushed.
        GridView grid = views.apply(app, new AppWidgetHostView(app)).findViewById(R.id.gridView);
        // Any cells before day 1 come first, so the last `days` positions hold 1 to days; for
        // example, 35 cells in a 31-day month put day 1 at 4 and day 31 at 34.
        int count = grid.getAdapter().getCount();
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals("1", day(grid, count - days).getText().toString());
        assertEquals(String.valueOf(days), day(grid, count - 1).getText().toString());
        assertEquals(CHOSEN, day(grid, count - 1).getCurrentTextColor());

        // Small widgets are tapped on llWidget, while medium and large ones are tapped on
        // ivPenIcon.
        widget.findViewById(tapId).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The start is recorded on the application, since the provider runs with the application
        // context.
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void smallWidgetShowsTheMonthInTheChosenColours() {
        assertShowsToday(CalenderWidgetSmall.class, R.layout.app_widget_calender_small, R.id.llWidget);
    }

    @Test
    public void mediumWidgetShowsTheMonthInTheChosenColours() {
        assertShowsToday(CalenderWidgetMedium.class, R.layout.app_widget_calender_medium, R.id.ivPenIcon);
    }

    @Test
    public void largeWidgetShowsTheMonthInTheChosenColours() {
        assertShowsToday(CalenderWidgetLarge.class, R.layout.app_widget_calender_large, R.id.ivPenIcon);
    }
}
