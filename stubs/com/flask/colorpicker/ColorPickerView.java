// Stand-in for com.flask.colorpicker.ColorPickerView (QuadFlask colorpicker, not served): a colour
// wheel of `density` rings of dots, hue round the circle and saturation outwards; a tap selects
// the dot under the finger.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 4f;
    }

    /** The colour of ring `ring` (0 = centre) at angle `degrees`. */
    private int colorAt(int ring, float degrees) {
        return Color.HSVToColor(new float[]{(degrees + 360f) % 360f, ring / (float) (density - 1), 1f});
    }

    private int dotsOn(int ring) {
        return ring == 0 ? 1 : 6 * ring;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = radius() / density;
        for (int ring = 0; ring < density; ring++) {
            int dots = dotsOn(ring);
            for (int i = 0; i < dots; i++) {
                float degrees = 360f * i / dots;
                double rad = Math.toRadians(degrees);
                int color = colorAt(ring, degrees);
                float x = cx + (float) (Math.cos(rad) * ring * step), y = cy + (float) (Math.sin(rad) * ring * step);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(x, y, step * 0.45f, paint);
                if (color == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.BLACK);
                    canvas.drawCircle(x, y, step * 0.5f, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / (radius() / density)));
            int dots = dotsOn(ring);
            float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));
            int dot = Math.round(((degrees + 360f) % 360f) / 360f * dots) % dots;
            selectedColor = colorAt(ring, 360f * dot / dots);
            invalidate();
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
