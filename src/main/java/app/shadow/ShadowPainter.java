/*
 * Holds the paints, the path and three shadow colours used to draw a shadow, plus static colour
 * and position arrays for gradients with three and four stops. The constructor derives the start,
 * middle and end colours from ColorUtils.d applied to opaque black (-16777216 in ARGB) with 68, 20
 * and 0. It gives the start paint the start colour and the centre paint colour 0. The edge paint
 * starts as a copy of the corner paint.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] threeStopColors;
    public static final float[] threeStopPositions;
    public int endColor;
    public final Paint centerPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public int midColor;
    public final Path shadowPath;
    public int startColor;
    public final Paint startPaint;
    public static final int[] fourStopColors = new int[4];
    /**
     * The first two of the four stops share position 0, and the other two sit at 0.5 and 1.
     */
    public static final float[] fourStopPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowPainter() {
        Path path = new Path();
        this.shadowPath = path;
        Paint paint = new Paint();
        this.centerPaint = paint;
        Paint paint2 = new Paint();
        this.startPaint = paint2;
        int d = ColorUtils.d(-16777216, 68);
        this.startColor = d;
        int otherwise = ColorUtils.d(-16777216, 20);
        this.midColor = otherwise;
        int otherwise2 = ColorUtils.d(-16777216, 0);
        this.endColor = otherwise2;
        paint2.setColor(d);
        paint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        Paint paint3 = new Paint(4);
        this.cornerPaint = paint3;
        paint3.setStyle(Paint.Style.FILL);
        // The copy is made after the style is set, so the edge paint starts with FILL and
        // dithering, and later changes to either paint leave the other unchanged.
        this.edgePaint = new Paint(paint3);
    }

    static {
        // The three stop colours start as zero entries, and the positions put the middle stop
        // halfway.
        int[] iArr = new int[3];
        threeStopColors = iArr;
        threeStopPositions = new float[]{0.0f, 0.5f, 1.0f};
    }
}
