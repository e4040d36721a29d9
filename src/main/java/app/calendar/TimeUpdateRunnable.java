/*
 * Does one of two jobs chosen by kind. For a CalendarController it stores the current time in
 * currentDateTime and schedules the next run. For an IndicatorSeekBar it requests one new layout
 * pass.
 */
package app.calendar;

import android.os.Handler;

import com.warkiz.widget.IndicatorSeekBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimeUpdateRunnable implements Runnable {

    // 0: refreshes the calendar's current time, otherwise re-lays out a seek bar
    public final int kind;

    /**
     * Must match kind: a CalendarController for 0, an IndicatorSeekBar for anything else, or run
     * throws ClassCastException.
     */
    public final Object target;

    public TimeUpdateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CalendarController calendarController = (CalendarController) this.target;
                Date time = Calendar.getInstance().getTime();
                Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                calendarController.currentDateTime = time;
                DateFormat simpleDateFormat = new SimpleDateFormat("hh : mm : ss a", Locale.getDefault());
                Date date = calendarController.currentDateTime;
                if (date == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentDateTime");
                    throw null;
                }
                simpleDateFormat.format(date);
                // Reposts the runnable stored in the controller rather than this instance, 1000 ms
                // later, which keeps the refresh going once a second.
                Handler handler = calendarController.handler;
                TimeUpdateRunnable timeUpdateRunnable = calendarController.updateTimeRunnable;
                if (timeUpdateRunnable != null) {
                    handler.postDelayed(timeUpdateRunnable, 1000L);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("updateTimeRunnable");
                    throw null;
                }
            default:
                ((IndicatorSeekBar) this.target).requestLayout();
                return;
        }
    }
}
