package com.caldato.picture.always.display.edge.light.notifty.update.CustomViews;

import app.screen.ClockTickTimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Analog clock of the gallery rows and the analog editor: a dial and three hand drawables, the
 * second hand moved by its ClockTickTimer. The preferred size is clockWidth by clockHeight, and
 * the dial is fitted into drawWidth by drawHeight (the view's own size when these are 0).
 */
public class WatcheAnalogView extends View {
    /**
     * These four are static, so a value set for one screen applies to every WatcheAnalogView in
     * the process.
     */
    public static int clockWidth;
    public static int clockHeight;
    public static int drawWidth;
    public static int drawHeight;

    public final ClockTickTimer tickTimer = new ClockTickTimer(this, 2);
    public Time time = new Time();
    public boolean secondHandDirty;
    public float secondHandAngle;
    public Drawable faceDrawable;
    public Drawable hourHand;
    public Drawable minuteHand;
    public Drawable secondHand;

    /**
     * The drawables stay null until setDrawables is called, and until then drawClock draws
     * nothing.
     */
    public WatcheAnalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The dial and the hour, minute and second hands, as drawable resource ids. */
    public final void setDrawables(int dial, int hour, int minute, int second) {
        // Unlike AnalogClockAmoledView, an id of 0 is not mapped to null here.
        // ContextCompat.getDrawable throws Resources.NotFoundException for an id that does not
        // exist.
        faceDrawable = ContextCompat.getDrawable(getContext(), dial);
        hourHand = ContextCompat.getDrawable(getContext(), hour);
        minuteHand = ContextCompat.getDrawable(getContext(), minute);
        secondHand = ContextCompat.getDrawable(getContext(), second);
        invalidate();
    }

    public final void showClock(int dial, int hour, int minute, int second) {
        setDrawables(dial, hour, minute, second);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        time.setToNow();
        tickTimer.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tickTimer.cancel();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If either preferred size is 0 or negative, the view is measured the normal View way.
        if (clockWidth <= 0 || clockHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // resolveSize keeps an exact spec and caps at an at-most spec. For example, clockWidth 400
        // with at-most 300 measures 300.
        setMeasuredDimension(resolveSize(clockWidth, widthMeasureSpec), resolveSize(clockHeight, heightMeasureSpec));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawWidth never enlarges the area beyond the view. For example, drawWidth 500 in a view
        // 300 wide gives 300.
        int areaWidth = drawWidth > 0 ? Math.min(drawWidth, getWidth()) : getWidth();
        int areaHeight = drawHeight > 0 ? Math.min(drawHeight, getHeight()) : getHeight();
        drawClock(canvas, getWidth() / 2, getHeight() / 2, areaWidth, areaHeight, time,
                secondHandAngle, faceDrawable, hourHand, minuteHand, secondHand);
        secondHandDirty = false;
    }

    /**
     * Draws the dial centred on (x, y), scaled down to fit the area, and the hands at the given
     * time; the second hand at secondAngle degrees. A missing drawable is skipped.
     */
    public static void drawClock(Canvas canvas, int x, int y, int areaWidth, int areaHeight, Time time,
                                 float secondAngle, Drawable face, Drawable hour, Drawable minute, Drawable second) {
        // Without a dial nothing is drawn, not even the hands. A zero area would otherwise give a
        // scale of 0.
        if (face == null || areaWidth <= 0 || areaHeight <= 0) {
            return;
        }
        int w = face.getIntrinsicWidth();
        int h = face.getIntrinsicHeight();
        // The dial is only ever scaled down. A 600×600 dial in a 300×400 area gives min(1, 0.5,
        // 0.667) = 0.5, while a 200×200 dial stays at 1.
        float scale = Math.min(1.0f, Math.min((float) areaWidth / w, (float) areaHeight / h));
        canvas.save();
        // Scaling about (x, y) keeps the dial centred while the bounds below stay in intrinsic
        // pixels.
        canvas.scale(scale, scale, x, y);
        face.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        face.draw(canvas);
        // Fractional values move the hands smoothly between marks. At 3:30:00, minuteValue is 30
        // and hourValue is 3.5, so the minute hand sits at 180° and the hour hand at 105°.
        float minuteValue = time.minute + time.second / 60.0f;
        // The hour runs from 0 to 23 with no modulo 12, because the rotation wraps. Hour 15 gives
        // 450°, which lands where 3 o'clock (90°) does.
        float hourValue = time.hour + minuteValue / 60.0f;
        drawHand(canvas, hour, hourValue / 12.0f * 360.0f, x, y);
        drawHand(canvas, minute, minuteValue / 60.0f * 360.0f, x, y);
        // The second hand follows the angle kept by the view, not time.second.
        drawHand(canvas, second, secondAngle, x, y);
        canvas.restore();
    }

    private static void drawHand(Canvas canvas, Drawable hand, float angle, int x, int y) {
        if (hand == null) {
            return;
        }
        int w = hand.getIntrinsicWidth();
        int h = hand.getIntrinsicHeight();
        canvas.save();
        // The canvas rotates clockwise about the dial centre, and angle 0 leaves the hand drawable
        // as it is.
        canvas.rotate(angle, x, y);
        // Each hand is centred on the dial centre, so it turns about the middle of its drawable.
        hand.setBounds(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2));
        hand.draw(canvas);
        canvas.restore();
    }
}
