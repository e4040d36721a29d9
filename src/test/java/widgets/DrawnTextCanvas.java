/*
 * A Canvas shadow, enabled through @Config(shadows = ...), that keeps Robolectric's legacy drawing
 * and also appends a record to a shared static list at each drawText call. Tests clear the list
 * before the drawing they want to inspect and read it afterwards.
 */
package widgets;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

/** Robolectric's canvas, also keeping each drawn text with its paint's colour and texture. */
@Implements(Canvas.class)
public class DrawnTextCanvas extends ShadowLegacyCanvas {
    /**
     * Static, so every canvas in the test run appends to this one list until a test clears it.
     */
    public static final List<Text> texts = new ArrayList<>();

    public static final class Text {
        public final String text;
        public final boolean textured;
        public final int color;

        Text(String text, Paint paint) {
            this.text = text;
            // Shader and colour are read at the moment of drawing, so later changes to the paint
            // do not alter the record.
            this.textured = paint.getShader() != null;
            this.color = paint.getColor();
        }

        @Override
        public String toString() {
            return text + (textured ? " (textured)" : "");
        }
    }

    @Implementation
    @Override
    protected void drawText(String text, float x, float y, Paint paint) {
        // The legacy canvas still records the call, as it would without this shadow.
        super.drawText(text, x, y, paint);
        texts.add(new Text(text, paint));
    }
}
