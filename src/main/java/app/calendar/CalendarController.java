/*
 * Fills a month view with today's date. updateCalendar reads the current Calendar, stores year,
 * month, weekday and day of month in four Kotlin notNull delegates, and writes month-and-year,
 * weekday name and date into three TextViews. It then gives a list of day cells to a
 * CalendarDayAdapter shown in the GridView, and posts a TimeUpdateRunnable that refreshes
 * currentDateTime once a second. The calendar, adapter, runnable and dayName fields are set only
 * inside updateCalendar, so setColor needs it to have run first.
 */
package app.calendar;

import kotlin.reflect.KProperty;

import alarm.settings.CalendarDayAdapter;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.GridView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarController {
    /**
     * Property metadata passed to every delegate getValue/setValue call: index 0 is year, 1 month,
     * 2 currentDayOfWeek and 3 date, and the indices used below rely on this order.
     */
    public static final KProperty[] properties;
    public CalendarDayAdapter calendarAdapter;
    public Date currentDateTime;
    public TimeUpdateRunnable updateTimeRunnable;
    public Calendar calendar;
    public String dayName;
    public final Context context;
    public final TextView monthTextView;
    public final TextView dayTextView;
    public final TextView dateTextView;
    public final GridView calendarGridView;
    public final String firstAdapterValue;
    public final String secondAdapterValue;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs the
     * controller, and that thread must have one.
     */
    public final Handler handler;
    /**
     * Each Delegates.notNull delegate throws IllegalStateException if read before updateCalendar
     * has set it.
     */
    public final ReadWriteProperty year;
    public final ReadWriteProperty month;
    public final ReadWriteProperty currentDayOfWeek;
    public final ReadWriteProperty date;

    static {
        MutablePropertyReference1Impl yearProperty = new MutablePropertyReference1Impl(CalendarController.class, "year", "getYear()I", 0);
        properties = new KProperty[]{yearProperty, new MutablePropertyReference1Impl(CalendarController.class, "month", "getMonth()I", 0),
                new MutablePropertyReference1Impl(CalendarController.class, "currentDayOfWeek", "getCurrentDayOfWeek()I", 0),
                new MutablePropertyReference1Impl(CalendarController.class, "date", "getDate()I", 0)};
    }

    /**
     * Only the context and the four views are null-checked; the two adapter strings may be null
     * and go to CalendarDayAdapter as given.
     */
    public CalendarController(Context context, TextView monthTextView, TextView dayTextView, TextView dateTextView, GridView calendarGridView, String firstAdapterValue, String secondAdapterValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(monthTextView, "monthTextView");
        Intrinsics.checkNotNullParameter(dayTextView, "dayTextView");
        Intrinsics.checkNotNullParameter(dateTextView, "dateTextView");
        Intrinsics.checkNotNullParameter(calendarGridView, "calendarGridView");
        this.context = context;
        this.monthTextView = monthTextView;
        this.dayTextView = dayTextView;
        this.dateTextView = dateTextView;
        this.calendarGridView = calendarGridView;
        this.firstAdapterValue = firstAdapterValue;
        this.secondAdapterValue = secondAdapterValue;
        this.handler = new Handler();
        this.year = Delegates.INSTANCE.notNull();
        this.month = Delegates.INSTANCE.notNull();
        this.currentDayOfWeek = Delegates.INSTANCE.notNull();
        this.date = Delegates.INSTANCE.notNull();
    }

    /**
     * Each call replaces the adapter and posts one more runnable; since every run reposts whatever
     * updateTimeRunnable holds, the runnable stored last is the one that keeps being rescheduled.
     */
    public final void updateCalendar() {
        Calendar calendarInstance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendarInstance, "getInstance(...)");
        this.calendar = calendarInstance;
        Date time = calendarInstance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        this.currentDateTime = time;
        Calendar calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // Calendar field numbers: 1 is YEAR, 2 is MONTH (zero-based), 7 is DAY_OF_WEEK (Sunday 1
        // to Saturday 7) and 5 is DAY_OF_MONTH.
        Integer yearValue = Integer.valueOf(calendar.get(1));
        KProperty[] properties = CalendarController.properties;
        this.year.setValue(this, properties[0], yearValue);
        calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        this.month.setValue(this, properties[1], Integer.valueOf(calendar.get(2)));
        calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        this.currentDayOfWeek.setValue(this, properties[2], Integer.valueOf(calendar.get(7)));
        calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        this.date.setValue(this, properties[3], Integer.valueOf(calendar.get(5)));

        // getWeekdays() has an empty entry at index 0, so the DAY_OF_WEEK value 1..7 indexes the
        // name directly; 4 gives Wednesday in an English locale.
        String weekdayName = new DateFormatSymbols().getWeekdays()[((Number) this.currentDayOfWeek.getValue(this, properties[2])).intValue()];
        Intrinsics.checkNotNullExpressionValue(weekdayName, "get(...)");
        this.dayName = weekdayName;
        System.out.println((Object) "Day of the week: ".concat(weekdayName));
        // getMonths() is zero-based like MONTH, so month 2 picks the third month's name, followed
        // by a space and the year.
        String monthYearText = new DateFormatSymbols().getMonths()[((Number) this.month.getValue(this, properties[1])).intValue()] + " " + ((Number) this.year.getValue(this, properties[0])).intValue();
        this.monthTextView.setText(monthYearText);
        TextView textView = this.dayTextView;
        String dayNameText = this.dayName;
        if (dayNameText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dayName");
            throw null;
        }
        textView.setText(dayNameText);
        this.dateTextView.setText(String.valueOf(((Number) this.date.getValue(this, properties[3])).intValue()));
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        ArrayList weekdayNames = new ArrayList();
        int length = shortWeekdays.length;
        for (int index = 2; index < length; index++) {
            String shortName = shortWeekdays[index];
            Intrinsics.checkNotNullExpressionValue(shortName, "get(...)");
            weekdayNames.add(shortName);
        }
        calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // Moves the shared calendar to day 1 of the same month. Year, month, weekday and date were
        // captured above, so this step must stay after them, and from here on the field no longer
        // holds today.
        calendar.set(5, 1);
        calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        int firstWeekday = calendar.get(7);
        calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        int actualMaximum = calendar.getActualMaximum(5);
        calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        // empty cells before the first day of the month
        int leadingBlanks = (firstWeekday - calendar.getFirstDayOfWeek() + 7) % 7;
        // Adding 7 before the modulo keeps the count in 0..6. A month starting on Sunday (1) with
        // weeks starting Monday (2) gives (1 - 2 + 7) % 7 = 6 blanks. A month starting on
        // Wednesday (4) with weeks starting Sunday (1) gives 3.
        ArrayList dayCells = new ArrayList();
        for (int blank = 0; blank < leadingBlanks; blank++) {
            dayCells.add("");
        }
        // Blanks come first, then the days as strings, so a 30-day month after 3 blanks yields 33
        // cells.
        for (int day = 1; day <= actualMaximum; day++) {
            dayCells.add(String.valueOf(day));
        }
        CalendarDayAdapter calendarDayAdapter = new CalendarDayAdapter(this.context, dayCells, this.firstAdapterValue, this.secondAdapterValue);
        this.calendarAdapter = calendarDayAdapter;
        this.calendarGridView.setAdapter(calendarDayAdapter);
        // Kind 0 ties the runnable to this controller; it runs at once and then reposts itself
        // every 1000 ms.
        TimeUpdateRunnable timeUpdateRunnable = new TimeUpdateRunnable(this, 0);
        this.updateTimeRunnable = timeUpdateRunnable;
        this.handler.post(timeUpdateRunnable);
    }

    /**
     * Color.parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException otherwise. Calling this before updateCalendar throws, because the
     * adapter does not exist yet.
     */
    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        CalendarDayAdapter calendarDayAdapter = this.calendarAdapter;
        if (calendarDayAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarAdapter");
            throw null;
        }
        calendarDayAdapter.highlightColor = Color.parseColor(color);
        calendarDayAdapter.notifyDataSetChanged();
    }
}
