/*
 * Frame layout that paints a solid colour over its corners. After its children draw, it builds a
 * bitmap filled with the set colour, clears a rounded rectangle covering the whole frame, and
 * draws that mask through a layer whose alpha is the set opacity. Only the corner areas outside
 * the rounded rectangle keep the colour. Colour, radius and opacity come from the setters and are
 * used on the next draw.
 */
package com.caldato.picture.always.display.edge.light.notifty.NotiJalneTorNextApp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class RoundedCornerFrame extends FrameLayout {
    public final Paint paint;
    public float cornerRadius;
    public int opacity;
    public Bitmap maskBitmap;
    public int color;

    public RoundedCornerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A ViewGroup skips its own drawing by default, so this flag is cleared to make the frame
        // draw.
        setWillNotDraw(false);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        int frameWidth = canvas.getWidth();
        int frameHeight = canvas.getHeight();

        // Children are drawn first so the corner mask lands on top of them.
        super.draw(canvas);

        // Create a bitmap with the same size as the frame
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(bitmap);

        // Create a Paint object to draw the mask
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        // Fill the mask canvas with the frame color
        maskCanvas.drawRect(0, 0, (float) frameWidth, (float) frameHeight, paint);

        // Draw rounded corners with transparent color
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(0, 0, (float) frameWidth, (float) frameHeight);
        // The cleared rounded rectangle uses 1.4 times the set radius, so a radius of 20 cuts 28
        // px corners.
        maskCanvas.drawRoundRect(rect, cornerRadius * 1.4f, cornerRadius * 1.4f, paint);

        // Save the mask bitmap for later use
        maskBitmap = bitmap;
        Log.d("f6135df6135d", "draw:             " + opacity + "        " + cornerRadius);
        // Apply the mask
        canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), opacity, Canvas.ALL_SAVE_FLAG);
        // The mask is drawn with the anti-aliased field paint, not the local paint that carries
        // the CLEAR mode.
        canvas.drawBitmap(maskBitmap, 0, 0, this.paint);
    }

}
