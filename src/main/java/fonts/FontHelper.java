package fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The clock fonts by index, as the font pickers store them (font_digiclock, AmoledDigiFont,
 * ClockDefaults.defaultIndex). Other modes serve other callers.
 */
public final class FontHelper {
    public final int mode;

    public FontHelper(int mode) {
        this.mode = mode;
    }

    public Typeface getTypeface(Context context, int index) {
        switch (index) {
            case 1:
                return Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");
            case 2:
                return Typeface.createFromAsset(context.getAssets(), "titilliumweb_semibold.ttf");
            case 3:
                return Typeface.createFromAsset(context.getAssets(), "AGENCYR.TTF");
            case 4:
                return Typeface.MONOSPACE;
            case 5:
                return Typeface.SERIF;
            case 6:
                return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
            case 7:
                return Typeface.create(Typeface.SERIF, Typeface.BOLD);
            case 8:
                return Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
            default:
                return Typeface.DEFAULT_BOLD;
        }
    }
}
