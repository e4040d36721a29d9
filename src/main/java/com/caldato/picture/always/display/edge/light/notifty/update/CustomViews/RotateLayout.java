/*
 * Shows one child turned by an angle in degrees about the layout's centre, taken from a styled
 * attribute or from setAngle. onMeasure sizes the layout to fit the turned child, and onLayout
 * centres it and rebuilds the rotation matrix when the size or angle changed. dispatchDraw turns
 * the canvas, and dispatchTouchEvent maps touches back through the matrix, so touch mapping uses
 * the angle from the last layout pass.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.CustomViews;

import com.caldato.picture.always.display.edge.light.notifty.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class RotateLayout extends ViewGroup {
    public int angle;
    /**
     * Rotates by +angle about the centre, undoing the drawn rotation so touches land in the
     * child's unrotated frame; it stays identity until the first layout.
     */
    public final Matrix matrix;
    public final RectF rect;
    /**
     * setAngle sets this so the next onLayout rebuilds the matrix even when the bounds are
     * unchanged.
     */
    public boolean isLayoutSizeChanged;
    public final Rect cacheRect;
    public final RectF cacheRectF;
    public final float[] refuseTouchPoints;
    public final float[] mappingTouchPoints;

    public RotateLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.matrix = new Matrix();
        this.cacheRect = new Rect();
        this.rect = new RectF();
        this.cacheRectF = new RectF();
        this.refuseTouchPoints = new float[2];
        this.mappingTouchPoints = new float[2];
        this.isLayoutSizeChanged = true;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RotateLayout);
        this.angle = typedArray.getInt(0, 0);
        typedArray.recycle();
        setWillNotDraw(false);
    }

    public final Double getAngleRadians() {
        // For example, 45 gives 45 · 2π / 360 = π/4.
        return (double) this.angle * Math.PI * (double) 2.0F / (double) 360.0F;
    }

    public final void dispatchDraw(Canvas canvas) {
        canvas.save();
        int angle = this.angle;
        float width = (float) this.getWidth() / 2.0f;
        float height = (float) this.getHeight() / 2.0f;
        // The angle is negated so a positive value turns the child counter-clockwise; save and
        // restore keep the rotation from reaching later drawing.
        canvas.rotate((float) (-angle), width, height);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        this.refuseTouchPoints[0] = x;
        this.refuseTouchPoints[1] = y;
        this.matrix.mapPoints(this.mappingTouchPoints, this.refuseTouchPoints);
        motionEvent.setLocation(this.mappingTouchPoints[0], this.mappingTouchPoints[1]);
        boolean flag = super.dispatchTouchEvent(motionEvent);
        // Puts the original point back so callers up the tree still see the event in this layout's
        // coordinates.
        motionEvent.setLocation(this.refuseTouchPoints[0], this.refuseTouchPoints[1]);
        return flag;
    }

    public int getAngle() {
        return this.angle;
    }

    public View getView() {
        // Only this first child is measured and laid out; any other children get no size or
        // position from this class.
        return getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Redraws the whole layout because the child's dirty rectangle is in unrotated coordinates
        // and would not match the turned area on screen.
        this.invalidate();
        return super.invalidateChildInParent(location, dirty);
    }

    public final void onLayout(boolean isSizeChanged, int i, int i1, int i2, int i3) {
        int i4 = i2 - i;
        int i5 = i3 - i1;
        int j1;
        int k1;
        if (this.isLayoutSizeChanged || isSizeChanged) {
            this.rect.set(0, 0, i4, i5);
            this.matrix.setRotate(this.angle, this.rect.centerX(), this.rect.centerY());
            this.matrix.mapRect(this.cacheRectF, this.rect);
            this.cacheRectF.round(this.cacheRect);
            this.isLayoutSizeChanged = false;
        }
        View view = this.getView();
        if (view != null) {
            // A child larger than the layout gets a negative offset, e.g. (100 - 121) / 2 = -10 by
            // integer division.
            j1 = (i4 - view.getMeasuredWidth()) / 2;
            k1 = (i5 - view.getMeasuredHeight()) / 2;
            view.layout(j1, k1, j1 + view.getMeasuredWidth(), k1 + view.getMeasuredHeight());
        }
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = this.getView();
        if (view != null) {
            // Quarter turns swap the width and height specs; abs covers negative angles, since -90
            // % 180 is -90.
            if (Math.abs((this.angle) % 180) == 90) {
                measureChild(view, heightMeasureSpec, widthMeasureSpec);
                this.setMeasuredDimension(resolveSize(view.getMeasuredHeight(), widthMeasureSpec), resolveSize(view.getMeasuredWidth(), heightMeasureSpec));
            } else if (Math.abs(this.angle % 180) == 0) {
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                this.setMeasuredDimension(resolveSize(view.getMeasuredWidth(), widthMeasureSpec), resolveSize(view.getMeasuredHeight(), heightMeasureSpec));
            } else {
                // Other angles measure the child unbounded, then take the turned bounding box,
                // |cos|·w + |sin|·h by |sin|·w + |cos|·h; a 100 by 50 child at 45° gives
                // ceil(70.71 + 35.36) = 107 each way.
                measureChild(view, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                this.setMeasuredDimension(resolveSize((int) Math.ceil(Math.abs(Math.cos(this.getAngleRadians())) * (double) view.getMeasuredWidth() + Math.abs(Math.sin(this.getAngleRadians())) * (double) view.getMeasuredHeight()), widthMeasureSpec), resolveSize((int) Math.ceil(Math.abs(Math.sin(this.getAngleRadians())) * (double) view.getMeasuredWidth() + Math.abs(Math.cos(this.getAngleRadians())) * (double) view.getMeasuredHeight()), heightMeasureSpec));
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAngle(int angle) {
        // An unchanged angle does nothing; otherwise the matrix is flagged for rebuild and a new
        // measure, layout and redraw are requested, since the size can change.
        if (this.angle != angle) {
            this.angle = angle;
            this.isLayoutSizeChanged = true;
            this.requestLayout();
            this.invalidate();
        }
    }
}
