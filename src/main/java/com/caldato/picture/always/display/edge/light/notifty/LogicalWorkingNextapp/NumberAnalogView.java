/*
 * Analog clock view that draws a face and hour, minute and second hands from drawables, each
 * rotated about a fixed centre. While attached, it listens for minute ticks and time or time-zone
 * changes through a receiver and runs a tick timer. updateTime refreshes the hand values and marks
 * the view dirty, and onDraw recomputes drawable bounds only while a dirty flag is set. The
 * measured size comes from a dimension resource, scaled down to fit the parent's limits.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import app.screen.ClockTickTimer;

import app.settings.BlockerPrefs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.AppBroadcastReceiver;

@RemoteViews.RemoteView
public class NumberAnalogView extends View {


    public final Handler handler = new Handler();

    public final ClockTickTimer tickTimer = new ClockTickTimer(this, 0);
    public boolean receiverRegistered;
    public Time time;

    /**
     * Set by updateTime and onSizeChanged; onDraw clears it and then recomputes the face, hour and
     * minute bounds.
     */
    public boolean dirty;


    public Drawable faceDrawable;
    public Drawable hourHand;
    public Drawable minuteHand;
    public Drawable secondHand;

    /**
     * Fractional hours 0-24 and fractional minutes 0-60, filled by updateTime.
     */
    public float hourValue;
    public float minuteValue;

    /**
     * A separate flag and an angle in degrees for the second hand, which onDraw rotates by
     * secondHandAngle directly.
     */
    public boolean secondHandDirty = false;
    public float secondHandAngle = 0;


    public int width;
    public int height;

    public final void updateTime() {
        time.setToNow();
        // At 3:30:00, minuteValue is 30.0 and hourValue is 3.5, which onDraw turns into 180 and
        // 105 degrees.
        minuteValue = time.minute + time.second / 60.0f;
        hourValue = time.hour + minuteValue / 60.0f;
        dirty = true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            // Registered with this view's handler, so broadcasts arrive on the thread that created
            // the view; the flag keeps repeated attaches from registering twice.
            getContext().registerReceiver(timeChangeReceiver, filter, null, handler);
        }

        // A fresh Time and an immediate update make the first draw after attaching show the
        // current time instead of waiting for the next tick.
        time = new Time();
        updateTime();
        tickTimer.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (receiverRegistered) {
            // Timer and receiver are released together, and only if registration happened, pairing
            // with onAttachedToWindow.
            tickTimer.cancel();
            getContext().unregisterReceiver(timeChangeReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both flags are copied and cleared up front; the local copies decide which bounds this
        // pass recomputes.
        final boolean dirty = this.dirty;
        if (dirty) {
            this.dirty = false;
        }

        final boolean secondHandDirty = this.secondHandDirty;
        if (secondHandDirty) {
            this.secondHandDirty = false;
        }

        Drawable face = faceDrawable;

        // Drawing always uses a fixed 500 by 500 area centred at (250, 250), whatever the measured
        // size.
        final int availableWidth = 500;
        final int availableHeight = 500;

        final int x = 250;
        final int y = 250;

        int w = face.getIntrinsicWidth();
        int h = face.getIntrinsicHeight();

        boolean scaled = false;

        if (availableWidth < w || availableHeight < h) {
            scaled = true;
            // A face larger than that area is shrunk uniformly: at 1000 by 800 the scale is
            // min(0.5, 0.625) = 0.5.
            float scale = Math.min((float) availableWidth / (float) w,
                    (float) availableHeight / (float) h);
            canvas.save();
            canvas.scale(scale, scale, x, y);
        }

        if (dirty) {
            face.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        face.draw(canvas);

        canvas.save();
        // hourValue runs 0-24, so afternoon hours pass 360 degrees; 15.0 gives 450, the same
        // position as 90.
        canvas.rotate(hourValue / 12.0f * 360.0f, x, y);
        final Drawable hourHand = this.hourHand;
        if (dirty) {
            w = hourHand.getIntrinsicWidth();
            h = hourHand.getIntrinsicHeight();
            hourHand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        hourHand.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.rotate(minuteValue / 60.0f * 360.0f, x, y);

        final Drawable minuteHand = this.minuteHand;
        if (dirty) {
            w = minuteHand.getIntrinsicWidth();
            h = minuteHand.getIntrinsicHeight();
            minuteHand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        minuteHand.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.rotate(secondHandAngle, x, y);
        final Drawable secondHand = this.secondHand;
        if (secondHandDirty) {
            w = secondHand.getIntrinsicWidth();
            h = secondHand.getIntrinsicHeight();
            secondHand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        }
        secondHand.draw(canvas);
        canvas.restore();

        if (scaled) {
            // Undoes the scale saved earlier; each hand's own save has already been restored.
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = width;
        int heightSize = height;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSizeSpec = MeasureSpec.getSize(widthMeasureSpec);

        float widthScale;
        // The scale is 1 when the spec is unspecified or leaves room; otherwise the size shrinks
        // to fit, so 600 into an at-most 300 gives 0.5.
        if (widthMode == MeasureSpec.UNSPECIFIED || widthSizeSpec >= widthSize) {
            widthScale = 1.0f;
        } else {
            widthScale = (float)widthSizeSpec / widthSize;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSizeSpec = MeasureSpec.getSize(heightMeasureSpec);

        float heightScale;
        if (heightMode == MeasureSpec.UNSPECIFIED || heightSizeSpec >= heightSize) {
            heightScale = 1.0f;
        } else {
            heightScale = (float)heightSizeSpec / heightSize;
        }

        // The smaller scale is applied to both dimensions so the clock keeps its proportions.
        final float scale = Math.min(widthScale, heightScale);

        setMeasuredDimension(
                resolveSize((int)(widthSize * scale), widthMeasureSpec),
                resolveSize((int)(heightSize * scale), heightMeasureSpec));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        dirty = true;
    }

    public final AppBroadcastReceiver timeChangeReceiver = new AppBroadcastReceiver(this, 6);



    public NumberAnalogView(Context context) {

        super(context);


    }

    /**
     * Only this constructor loads the drawables and the size that onDraw and onMeasure read.
     */
    public NumberAnalogView(Context context, AttributeSet attrs) {
        super(context, attrs, defaultFlags);
        new BlockerPrefs(context);
        faceDrawable = ContextCompat.getDrawable(context, R.drawable.clock_08);
        hourHand = ContextCompat.getDrawable(context, R.drawable.clock_subhour);
        minuteHand = ContextCompat.getDrawable(context,R.drawable.clock_subminute);
        secondHand = ContextCompat.getDrawable(context,R.drawable.clock_subsecond);

        time = new Time();
        width = context.getResources().getDimensionPixelSize(R.dimen.analog_view_width_size);
        height = context.getResources().getDimensionPixelSize(R.dimen.analog_view_width_size);
    }


    public static final int defaultFlags = 0;



}
