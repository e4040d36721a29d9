/*
 * Shows its image stretched to fill the view and clipped to a rounded rectangle whose corner
 * radius comes from the first roundedImage attribute (default 20) or setRoundedRadius. updatePath
 * rebuilds the clip path from the current size and radius, and onDraw clips to it before the image
 * draws.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.CustomViews;

import com.caldato.picture.always.display.edge.light.notifty.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImage extends AppCompatImageView {
    public float radius = 20;
    public final Path path = new Path();

    public RoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setScaleType(ScaleType.FIT_XY);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundedImage, 0, 0);
        this.radius = typedArray.getFloat(0, 20);
        // During construction the width and height are still 0, so the path stays empty until
        // onSizeChanged rebuilds it at the real size.
        this.updatePath();

        setScaleType(ScaleType.FIT_XY);
        this.updatePath();
    }

    public final void updatePath() {
        RectF rect = new RectF(0.0f, 0.0f, (float) this.getWidth(), (float) this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        this.invalidate();
    }

    public final void onDraw(Canvas canvas) {
        // Clipping before super.onDraw limits the image's pixels to the rounded path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public final void onSizeChanged(int i, int i1, int i2, int i3) {
        super.onSizeChanged(i, i1, i2, i3);
        updatePath();
    }

    public void setRoundedRadius(int i) {
        this.radius = (float) i;
        updatePath();
    }
}
