/*
 * Draws an analog clock whose dial and hand drawables come from resource ids in the
 * "BlockerPrefrences" preferences, read once in the constructor, so later changes to those ids
 * show only in a new view. Attaching to a window sets the time to now and starts the tick timer,
 * and detaching cancels it. Each draw passes the whole view size to WatcheAnalogView.drawClock and
 * then clears secondHandDirty.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.CustomViews;

import app.screen.ClockTickTimer;
import app.settings.BlockerPrefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caldato.picture.always.display.edge.light.notifty.update.R;

/**
 * The applied always-on-display analog clock: the dial stored as "Amoledclock_dial" and the hands
 * stored as "clock_hour", "clock_minute" and "clock_sec" by ApplyClockActivity (the gallery's
 * watch_h, watch_m and watch_s until then), drawn like WatcheAnalogView and moved by its
 * ClockTickTimer.
 */
public class AnalogClockAmoledView extends View {
    public final ClockTickTimer tickTimer = new ClockTickTimer(this, 1);
    public Time time = new Time();
    public boolean secondHandDirty;
    public float secondHandAngle;
    public Drawable faceDrawable;
    public Drawable hourHand;
    public Drawable minuteHand;
    public Drawable secondHand;

    public AnalogClockAmoledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The instance is not kept; the next line reads the static BlockerPrefs.context rather
        // than the view's own context.
        new BlockerPrefs(context);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = BlockerPrefs.context.getSharedPreferences("BlockerPrefrences", 0);
        // The dial defaults to 0, which load turns into null, so with no stored dial drawClock
        // returns at once and the hands are not drawn either.
        faceDrawable = load(prefs.getInt("Amoledclock_dial", 0));
        // With no stored id, the hands fall back to the bundled watch_h, watch_m and watch_s
        // drawables.
        hourHand = load(prefs.getInt("clock_hour", R.drawable.watch_h));
        minuteHand = load(prefs.getInt("clock_minute", R.drawable.watch_m));
        secondHand = load(prefs.getInt("clock_sec", R.drawable.watch_s));
    }

    /**
     * A stored id that no longer names a resource makes getDrawable throw
     * Resources.NotFoundException, so the view fails to construct.
     */
    private Drawable load(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The time is set before the timer starts, so the first frame shows the current time
        // rather than the Time object's initial value.
        time.setToNow();
        tickTimer.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tickTimer.cancel();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike WatcheAnalogView's own onDraw, the static drawWidth and drawHeight limits are not
        // applied. The full view size is the fit area, and drawClock only scales the dial down,
        // never up.
        WatcheAnalogView.drawClock(canvas, getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), time,
                secondHandAngle, faceDrawable, hourHand, minuteHand, secondHand);
        secondHandDirty = false;
    }
}
