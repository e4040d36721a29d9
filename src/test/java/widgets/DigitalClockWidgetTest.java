/*
 * With DrawnTextCanvas installed as the Canvas shadow, each test pins a widget and stores a style,
 * font and shader for its id. It then calls the provider's onReceive directly with the update
 * intent. The recorded drawText calls are split into textured ones, whose paint has a shader, and
 * the rest, which must all be white. The test then checks that an alarm repeats the same update
 * every minute and is cancelled when the widget is deleted. The static list of drawn texts is
 * cleared before every update, so each check sees only that update's drawing.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ixdario.R;
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetLarge;
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetMedium;
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetSmall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import widget.prefs.WidgetPreferences;

/**
 * The digital clock widgets: the update broadcast draws the time in the widget's stored
 * style and texture, with day, date and battery in white, into the widget's image, and arms the
 * one-minute refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrawnTextCanvas.class)
public class DigitalClockWidgetTest {
    Application app;
    ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Built with the application before any of the static WidgetPreferences calls below.
        new WidgetPreferences(app);
        // The battery level is read from this file; 77 must show up as "77%" among the white
        // texts.
        app.getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE).edit().putInt("battery_level", 77).commit();
    }

    /** Pins a widget of the provider, then delivers the update broadcast the system sends it. */
    int pinAndUpdate(AppWidgetProvider provider, int layout, String style) {
        // createWidget is given only the class; the update below goes to the instance passed in.
        int id = widgets.createWidget(provider.getClass(), layout);
        if (style != null) {
            // The name, font 2 and shader 3 are keyed by widget id and style; a null style stores
            // nothing, leaving the provider to choose.
            WidgetPreferences.saveDigiClockName(id, style);
            WidgetPreferences.setFontDigiClock(id, 2, style);
            WidgetPreferences.saveShader(id, 3, style);
        }
        // Drops texts from earlier draws, such as the one createWidget may trigger.
        DrawnTextCanvas.texts.clear();
        provider.onReceive(app, updateIntent(provider, id));
        return id;
    }

    /**
     * Used both to trigger the update and to look up the refresh PendingIntent; that lookup
     * matches on action and component, not on extras.
     */
    Intent updateIntent(AppWidgetProvider provider, int id) {
        return new Intent(app, provider.getClass())
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
    }

    /**
     * Returns the texts with or without a shader, in drawing order; as a side check, every
     * untextured text must be white, whichever half is asked for.
     */
    static List<String> drawn(boolean textured) {
        List<String> texts = new ArrayList<>();
        for (DrawnTextCanvas.Text text : DrawnTextCanvas.texts) {
            if (text.textured == textured) texts.add(text.text);
            if (!text.textured) assertEquals(Color.WHITE, text.color);
        }
        return texts;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Taken before the update, so a refresh armed a minute after the update has a trigger time of
     * at least updated + 60000.
     */
    void assertDrawsAndArms(AppWidgetProvider provider, int layout, int imageId, String style, List<String> time, String date) {
        long updated = System.currentTimeMillis();
        int id = pinAndUpdate(provider, layout, style);

        ImageView image = widgets.getViewFor(id).findViewById(imageId);
        assertTrue("the widget shows the drawn bitmap", image.getDrawable() instanceof BitmapDrawable);
        assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Order-sensitive: the "no" style draws a separate ":" between hours and minutes, while
        // no7 and no8 draw only the two numbers.
        assertEquals(style, time, drawn(true));
        List<String> white = drawn(false);
        assertTrue(style + " " + white, white.contains(now("EE")) && white.contains(date) && white.contains("77%"));

        // With FLAG_NO_CREATE, the lookup gives null unless a broadcast with request code id and
        // an equal intent already exists, so a non-null result shows the provider made one.
        PendingIntent refresh = PendingIntent.getBroadcast(app, id, updateIntent(provider, id),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(refresh);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        boolean armed = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The alarm must use that exact PendingIntent, repeat every 60000 ms, and first fire
            // at least a minute after the update began.
            armed |= refresh.equals(alarm.operation) && alarm.getIntervalMs() == 60000L && alarm.triggerAtTime >= updated + 60000L;
        }
        assertTrue(style + ": the one-minute refresh is armed", armed);

        // Removing the widget cancels its refresh.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // After ACTION_APPWIDGET_DELETED for the id, no scheduled alarm may still carry the
        // refresh.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertFalse(style + ": the removed widget's refresh is cancelled", refresh.equals(alarm.operation));
        }
    }

    @Test
    public void smallWidgetDrawsItsStyleAndArmsTheRefresh() {
        assertDrawsAndArms(new DigitalClockWidgetSmall(), R.layout.widget_digital_clock_small, R.id.imageViewSmallClockNo,
                "no8", List.of(now("hh"), now("mm")), now("dd MMM"));
    }

    @Test
    public void mediumWidgetDrawsItsStyleAndArmsTheRefresh() {
        assertDrawsAndArms(new DigitalClockWidgetMedium(), R.layout.widget_digital_clock_medium, R.id.image_widget,
                "no", List.of(now("hh"), ":", now("mm")), now("dd MMMM"));
    }

    @Test
    public void largeWidgetDrawsItsStyleAndArmsTheRefresh() {
        assertDrawsAndArms(new DigitalClockWidgetLarge(), R.layout.digital_clock_widget_large, R.id.result_text_view,
                "no7", List.of(now("hh"), now("mm")), now("dd MMM"));
    }

    @Test
    public void aNewWidgetTakesTheClockChosenInTheApp() {
        // The clock list stores the chosen digital clock under widget id 0.
        WidgetPreferences.saveDigiClockName(0, "no");
        // No style is given, so nothing is stored for the new id, and whatever it shows comes from
        // the choice stored under id 0.
        int id = pinAndUpdate(new DigitalClockWidgetSmall(), R.layout.widget_digital_clock_small, null);

        assertEquals("no", WidgetPreferences.getDigiClockName(id));
        // The new widget gets shader 0, not a copied texture.
        assertEquals(0, WidgetPreferences.getShader(id, "no"));
        // The colon shows that the "no" style chosen under id 0 was drawn.
        assertEquals(List.of(now("hh"), ":", now("mm")), drawn(true));
    }
}
