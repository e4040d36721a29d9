/*
 * Moves the second hand of one of three clock views. A 10-second countdown ticks once a second,
 * and each tick sets the view's time to now, turns the seconds into a hand angle, marks the hand
 * dirty and invalidates. When the countdown ends, it starts the timer stored in the view's
 * tickTimer field, so the ticking goes on. clockType picks the cast: 0 is NumberAnalogView, 1 is
 * AnalogClockAmoledView and any other value is WatcheAnalogView, and a view of a different class
 * throws ClassCastException.
 */
package app.screen;

import android.os.CountDownTimer;
import android.text.format.Time;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.NumberAnalogView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.AnalogClockAmoledView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheAnalogView;

// lisner for watches
public final class ClockTickTimer extends CountDownTimer {
    public final int clockType;
    public final View clockView;

    public ClockTickTimer(View watcheAnalogView, int typ) {
        // 10000 ms in total at 1000 ms steps gives about ten ticks per run.
        super(10000L, 1000L);
        this.clockType = typ;
        this.clockView = watcheAnalogView;
    }


    @Override
    public final void onFinish() {
        switch (clockType) {
            case 0: {
                ((NumberAnalogView) clockView).tickTimer.start();
                return;
            }
            case 1: {
                ((AnalogClockAmoledView) clockView).tickTimer.start();
                return;
            }
            default: {
                ((WatcheAnalogView) clockView).tickTimer.start();
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (clockType) {
            case 0: {
                NumberAnalogView anlog = (NumberAnalogView) clockView;
                anlog.time.setToNow();
                int hours = anlog.time.hour;
                // 360 degrees over 60 seconds is 6 degrees a second, so second 15 puts the hand at
                // 90 degrees.
                anlog.secondHandAngle = 6.0f * anlog.time.second;
                // The flag is set before invalidate, so it is already true when the redraw runs;
                // the other two cases do the same.
                anlog.secondHandDirty = true;
                anlog.invalidate();
                return;
            }
            case 1: {
                AnalogClockAmoledView clk = (AnalogClockAmoledView) clockView;
                clk.time.setToNow();
                int hours = clk.time.hour;
                clk.secondHandAngle = 6.0f * clk.time.second;
                clk.secondHandDirty = true;
                clk.invalidate();
                return;
            }
            default: {
                WatcheAnalogView clk = (WatcheAnalogView) clockView;
                clk.time.setToNow();
                int hours = clk.time.hour;
                clk.secondHandAngle = 6.0f * clk.time.second;
                clk.secondHandDirty = true;
                clk.invalidate();
                return;
            }
        }

    }
}
