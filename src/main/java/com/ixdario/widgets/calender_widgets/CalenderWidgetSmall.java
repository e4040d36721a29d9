/*
 * Rebuilds every placed small calendar widget each time the system requests an update, using the
 * small layout. Per id, it fills a header with month and year, weekday and day of month from the
 * device clock. It colours the header text and sets a gradient image, both chosen from
 * widget_preferences. The id, grid colours and a list of day cells go to MyWidgetService in an
 * intent, so its factory can fill R.id.gridView. A tap on the whole llWidget container opens
 * MainActivity, and the finished views go to AppWidgetManager; with no fields, nothing carries
 * over between calls.
 */
package com.ixdario.widgets.calender_widgets;

import clockface.ClockDefaults;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.MainActivity;
import com.ixdario.services.MyWidgetService;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

public final class CalenderWidgetSmall extends AppWidgetProvider {

    /**
     * Each id gets a new RemoteViews because updateAppWidget installs it as that widget's full
     * view.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_calender_small);

            // The default zone and locale of the device apply; later the same instance is set to
            // the 1st of the month to build the grid.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);  // e.g., 8 for September
            int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);  // e.g., 1 for Sunday
            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);  // e.g., 17 for the 17th


            // Weekday names sit at DAY_OF_WEEK positions 1 to 7 (0 empty) and month names at MONTH
            // positions 0 to 11, so the fields index them directly.
            String dayOfWeek = (new DateFormatSymbols()).getWeekdays()[currentDayOfWeek];
            String monthName = (new DateFormatSymbols()).getMonths()[currentMonth];
            Log.d("CalenderWidgetSmall", "Fetched Date: " + currentDate + ", Day: " + dayOfWeek + ", Month: " + monthName + ", Year: " + currentYear);
            views.setTextViewText(R.id.tvDate, monthName + " " + currentYear);
            views.setTextViewText(R.id.tvDay, String.valueOf(dayOfWeek));
            views.setTextViewText(R.id.tvCurrentDate, String.valueOf(currentDate));
            // Mode 0 is MODE_PRIVATE, the same file sharedPreferences2 opens below; the int
            // fallback holds until a colour is saved.
            SharedPreferences sharedPreferences = context.getSharedPreferences("widget_preferences", 0);
            int selectedTextColor = sharedPreferences.getInt("selected_color", -16777216);
            // A second colour for today's date, stored as a string rather than an int; the null
            // check ensures the log line below never prints null.
            String selectedCurrentDateTextColor = sharedPreferences.getString("selected_color_string", "#000000");
            if (selectedCurrentDateTextColor == null) {
                selectedCurrentDateTextColor = "#000000";
            }
            Log.d("CalenderWidgetSmall", "Selected Text Color: " + selectedTextColor);
            int[] textViewIds = new int[]{R.id.tvDate, R.id.tvDay, R.id.tvCurrentDate};

            for(int index = 0; index < textViewIds.length; ++index) {
                int viewId = textViewIds[index];
                views.setTextColor(viewId, selectedTextColor);
            }
            Log.d("CalenderWidgetSmall", "Text color applied successfully.");
            Log.d("CalenderWidgetSmall", "Text color selected: " + selectedTextColor + ".");
            Log.d("CalenderWidgetSmall", "current date color selected: " + selectedCurrentDateTextColor + ".");

            SharedPreferences sharedPreferences2 = context.getSharedPreferences("widget_preferences", Context.MODE_PRIVATE);
            // This is a position in ClockDefaults.gradientResIds, not a drawable id, and must be a
            // valid index into it; 0 means the first gradient.
            int gradientResId = sharedPreferences2.getInt("background_gradient_position", 0);
            Integer gradientResource = ClockDefaults.gradientResIds[gradientResId];
            int selectedGradientResId = gradientResource.intValue();
            Resources resources = context.getResources();
            Bitmap gradientBitmap = BitmapFactory.decodeResource(resources, selectedGradientResId);
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            BitmapShader shader = new BitmapShader(gradientBitmap, tileMode, tileMode);
            int[] backgroundViewIds = new int[]{R.id.llRoot};
            int backgroundIndex = 0;

            for(int backgroundCount = backgroundViewIds.length; backgroundIndex < backgroundCount; ++backgroundIndex) {
                int viewId = backgroundViewIds[backgroundIndex];
                views.setImageViewBitmap(viewId, gradientBitmap);
            }

            Log.d("CalenderWidgetSmall", "Background Gradient Position : " + gradientResId);
            // MyWidgetService.onGetViewFactory passes this intent as received to the
            // CalendarRemoteViewsFactory it builds.
            Intent intent = new Intent(context, MyWidgetService.class);
            intent.putExtra("appWidgetId", appWidgetId);
            // The grid's day numbers and today's mark in the colours chosen in the editor.
            intent.putExtra("calendarTextColor", sharedPreferences.getString("calendar_text_color", "#000000"));
            intent.putExtra("calendarColor", sharedPreferences.getString("calendar_background_color", "#FFFFFF"));

            // Day 1 keeps the current year and month, so DAY_OF_WEEK next gives the weekday on
            // which the month starts.
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int firstDayOfWeek = calendar.getFirstDayOfWeek();
            int Number = calendar.get(Calendar.DAY_OF_WEEK);
            // +7 keeps the value non-negative before the modulo: a Monday-first week (2) and a
            // Sunday 1st (1) give (1 - 2 + 7) % 7 = 6.
            int startOffset = (Number - firstDayOfWeek + 7) % 7;
            ArrayList<String> dateList = new ArrayList<>();

            int day;
            int startDate;
            // Blank cells before the first day of the month
            if (1 <= startOffset) {
                startDate = 1;

                while(true) {
                    dateList.add("");
                    if (startDate == startOffset) {
                        break;
                    }

                    ++startDate;
                }
            }

            // Appends "1" to daysInMonth, so the grid has startOffset + daysInMonth cells, e.g. 0
            // + 28 = 28 for a February starting on the first weekday.
            if (1 <= daysInMonth) {
                day = 1;

                while(true) {
                    dateList.add(String.valueOf(day));
                    if (day == daysInMonth) {
                        break;
                    }

                    ++day;
                }
            }

            // Extras play no part in intent equality, so the data set next is what tells this
            // adapter intent apart from others.
            intent.putStringArrayListExtra("dates", new ArrayList<>(dateList));
            // Data holds the id, colours and dates so each widget and month gets its own adapter.
            intent.setData(Uri.fromParts("widget", intent.toUri(Intent.URI_INTENT_SCHEME) + dateList, null));
            views.setRemoteAdapter(R.id.gridView, intent);

            // FLAG_IMMUTABLE below keeps this launch intent, with resumedFromWidget true, from
            // being changed by whoever holds it.
            Intent openAppIntent = new Intent(context, MainActivity.class);
            openAppIntent.putExtra("resumedFromWidget", true);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_IMMUTABLE );
            views.setOnClickPendingIntent(R.id.llWidget, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
            Log.d("CalenderWidgetSmall", "Widget updated successfully for appWidgetId: " + appWidgetId);
        }

    }

    /**
     * Placing the first small widget and removing the last call these hooks, and neither has work
     * to do.
     */
    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onDisabled(Context context) {
    }
}
