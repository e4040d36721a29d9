// Stand-in for com.warkiz.widget.IndicatorSeekBar (warkiz IndicatorSeekBar, not served): a plain
// horizontal bar from isb_min to isb_max that a drag moves; with isb_ticks_count it snaps to the
// ticks and reports the tick's label from isb_tick_texts_array.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.caldato.picture.always.display.edge.light.notifty.R;

public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float min;
    private final float max;
    private final int ticksCount;
    private final CharSequence[] tickTexts;
    private float progress;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only the range, tick count and tick labels; the library's other isb_ attributes
        // have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0f);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100f);
        ticksCount = a.getInt(R.styleable.IndicatorSeekBar_isb_ticks_count, 0);
        tickTexts = a.getTextArray(R.styleable.IndicatorSeekBar_isb_tick_texts_array);
        a.recycle();
        progress = min;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb without telling the listener. */
    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        int left = getPaddingLeft() + thumbRadius();
        int width = getWidth() - left - getPaddingRight() - thumbRadius();
        float fraction = width <= 0 ? 0f : Math.max(0f, Math.min(1f, (x - left) / width));
        int tick = -1;
        if (ticksCount > 1) {
            tick = Math.round(fraction * (ticksCount - 1));
            fraction = tick / (float) (ticksCount - 1);
        }
        progress = min + fraction * (max - min);
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = Math.round(progress);
            params.progressFloat = progress;
            params.fromUser = true;
            if (tick >= 0 && tickTexts != null && tick < tickTexts.length) {
                params.tickText = tickTexts[tick].toString();
            }
            listener.onSeeking(params);
        }
    }

    private int thumbRadius() {
        return Math.max(1, getHeight() / 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int r = thumbRadius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float y = getHeight() / 2f;
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        float thumbX = left + fraction * (right - left);
        paint.setStrokeWidth(r / 2f);
        paint.setColor(isEnabled() ? Color.LTGRAY : Color.DKGRAY);
        canvas.drawLine(left, y, right, y, paint);
        // These colors are fixed; the library takes them from attributes such as isb_thumb_color.
        paint.setColor(isEnabled() ? 0xFF26A69A : Color.GRAY);
        canvas.drawLine(left, y, thumbX, y, paint);
        canvas.drawCircle(thumbX, y, r, paint);
    }
}
