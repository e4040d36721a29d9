/*
 * Supplies the cells of a widget's date list. The constructor does all the work once. It takes the
 * date strings and two color strings from the intent, turns each color into an int with a
 * fallback, and finds today's position in the list. getCount and getViewAt then serve from those
 * fields. Each cell shows its date in the text color, and only the cell at today's index keeps its
 * icon, tinted with the calendar color. The lifecycle callbacks only log, so a data-set change
 * reloads nothing. Item ids are positions, and the single layout means one view type.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.util.DateFormatHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import java.util.Collections;

import com.ixdario.R;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    /**
     * Holds the intent's list, or an immutable empty list when the extra is missing. This class
     * never changes it, so getCount stays fixed for the factory's life.
     */
    public final List dates;
    public int currentDateIndex;
    public final int textColorValue;
    public final int calendarColorValue;
    public String calendarTextColor;
    public String calendarColor;

    public CalendarRemoteViewsFactory(Context context, Intent intent) {
        currentDateIndex = -1;
        this.calendarTextColor = "";
        this.calendarColor = "";
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.context = context;
        List stringArrayListExtra = intent.getStringArrayListExtra("dates");
        this.dates = stringArrayListExtra == null ? Collections.EMPTY_LIST : stringArrayListExtra;
        String stringExtra = intent.getStringExtra("calendarTextColor");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.calendarTextColor = stringExtra;
        String stringExtra2 = intent.getStringExtra("calendarColor");
        this.calendarColor = stringExtra2 != null ? stringExtra2 : "";
        Log.d("MyRemoteViewsFactory", "Intent Dates: " + this.dates);
        Log.d("MyRemoteViewsFactory", "Dates: " + this.dates);
        Log.d("MyRemoteViewsFactory", "Calendar Text Color: " + stringExtra);
        Log.d("MyRemoteViewsFactory", "Calendar Color: " + this.calendarColor);
        // -16777216 is 0xFF000000, opaque black. An empty string keeps it, and an unparsable one
        // falls back to it.
        int parseColor = -16777216;
        if (stringExtra.length() > 0) {
            try {
                parseColor = Color.parseColor(stringExtra);
            } catch (IllegalArgumentException unused) {
                Log.w("MyRemoteViewsFactory", "Invalid calendarTextColor: " + this.calendarTextColor + ". Defaulting to BLACK.");
                parseColor = -16777216;
            }
        }
        this.textColorValue = parseColor;
        // -1 is 0xFFFFFFFF, opaque white, kept for an empty string and after a parse failure.
        // Color.parseColor accepts forms like "#FF0000" or "red"; "#12" throws and leaves -1.
        int parseColor3 = -1;
        if (this.calendarColor.length() > 0) {
            try {
                parseColor3 = Color.parseColor(this.calendarColor);
            } catch (IllegalArgumentException unused) {
                Log.w("MyRemoteViewsFactory", "Invalid calendarColor: " + this.calendarColor + ". Defaulting to BLACK.");
            }
        }
        this.calendarColorValue = parseColor3;
        // Today's day of month without a leading zero, such as "7" on the 7th, the form the widgets
        // fill the list with. The index is -1 when absent, so no cell is highlighted. It is
        // computed once here, and onDataSetChanged does not refresh it.
        String currentDate = DateFormatHelper.formatCurrentDate(new SimpleDateFormat("d", Locale.getDefault()));
        // With dates "1" to "30", on the 7th indexOf returns 6 and getViewAt tints position 6. If
        // a date appears twice, the first match wins.
        int indexOf = this.dates.indexOf(currentDate);
        Log.d("MyRemoteViewsFactory", "Current Date: " + currentDate + ", Index Found: " + indexOf);
        this.currentDateIndex = indexOf;
        Log.d("MyRemoteViewsFactory", "Current Date Index: " + indexOf);
    }

    @Override
    public void onCreate() {
        Log.d("MyRemoteViewsFactory", "onCreate called");
    }

    @Override
    public void onDataSetChanged() {
        Log.d("MyRemoteViewsFactory", "onDataSetChanged called");
    }

    @Override
    public void onDestroy() {
        Log.d("MyRemoteViewsFactory", "onDestroy called");
    }

    @Override
    public int getCount() {
        List list = this.dates;
        Log.d("MyRemoteViewsFactory", "getCount called, count: " + list.size());
        return list.size();
    }

    @Override
    public RemoteViews getViewAt(int i2) {
        Log.d("MyRemoteViewsFactory", "getViewAt called for position: " + i2);
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.custom_date_view);
        // Each element is shown as a CharSequence, so the list must hold strings. A position at or
        // past the list size throws IndexOutOfBoundsException.
        remoteViews.setTextViewText(R.id.dateText, (CharSequence) this.dates.get(i2));
        remoteViews.setTextColor(R.id.dateText, this.textColorValue);
        int i3 = this.currentDateIndex;
        if (i2 == i3) {
            Log.d("TAGequall", "getViewAt: equal " + i2 + " currentDateIndex " + i3);
            // Calls setColorFilter on the icon view with the parsed int, tinting it for today's
            // cell.
            remoteViews.setInt(R.id.dateIconProgress, "setColorFilter", this.calendarColorValue);
        } else {
            Log.d("MyRemoteViewsFactory", "getViewAt: not current date at position " + i2);
            // 4 is View.INVISIBLE: the icon is hidden but still takes its space, so every cell
            // keeps the same size.
            remoteViews.setViewVisibility(R.id.dateIconProgress, 4);
        }
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the framework show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        Log.d("MyRemoteViewsFactory", "getViewTypeCount called");
        return 1;
    }

    @Override
    public long getItemId(int i2) {
        Log.d("MyRemoteViewsFactory", "getItemId called for position: " + i2);
        // Positions serve as ids; they stay stable because the list never changes after
        // construction.
        return i2;
    }

    @Override
    public boolean hasStableIds() {
        Log.d("MyRemoteViewsFactory", "hasStableIds called");
        return true;
    }
}
