/*
 * Supplies the day cells of a calendar grid. Each cell shows one day string in the given text
 * color, and the cell whose text equals today's day of the month has its background image tinted
 * with highlightColor.
 */
package alarm.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.ixdario.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarDayAdapter extends BaseAdapter {
    public final Context context;
    public final List days;
    /**
     * The Calendar is taken once at construction, so "today" stays fixed for the adapter's
     * lifetime, even across midnight.
     */
    public final Calendar calendar;
    public final String textColor;
    /**
     * The highlight is blue by default and, being public, can be changed by the caller. The change
     * applies to cells drawn after it.
     */
    public int highlightColor;

    public CalendarDayAdapter(Context mContext, ArrayList days, String textColor, String calendarColor) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        Intrinsics.checkNotNullParameter(calendarColor, "calendarColor");
        this.context = mContext;
        this.days = days;
        this.textColor = textColor;
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.calendar = instance;
        this.highlightColor = Color.BLUE;
    }

    @Override
    public final int getCount() {
        return days.size();
    }

    @Override
    public final Object getItem(int position) {
        return (String) days.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view is reused and both of its fields are reset below, so no state from
        // another day carries over.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_calendar_day, viewGroup, false);
        }
        Intrinsics.checkNotNull(view);
        TextView textView = (TextView) view.findViewById(R.id.calendarDayText);
        ImageView imageView = (ImageView) view.findViewById(R.id.currentDayBackground);
        String day = (String) this.days.get(position);
        textView.setText(day);
        // textColor must be a string that Color.parseColor accepts, such as "#FF0000", or this
        // throws IllegalArgumentException for every cell.
        textView.setTextColor(Color.parseColor(this.textColor));
        // Highlight today's day of the month
        if (Intrinsics.areEqual(day, String.valueOf(this.calendar.get(5)))) {
            imageView.setColorFilter(this.highlightColor, PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setColorFilter(android.R.color.transparent, PorterDuff.Mode.SRC_IN);
        }
        return view;
    }
}
