package common;

import android.content.Context;
import android.graphics.Typeface;

import clockface.ClockDefaults;
import app.font.FontHelper;

/**
 * Small lookups the clock screens create by mode: 28 loads the clock fonts by index (the same
 * table as FontHelper), 24 gives the corner clock's grid colours.
 */
public final class ClockStyleLookup {
    public final int mode;
    public final Object target;

    public ClockStyleLookup(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public Typeface loadTypeface(Context context, int index) {
        // Each call makes a new FontHelper with this lookup's mode.
        return new FontHelper(mode).getTypeface(context, index);
    }

    /** The font loader under the names the digital clock widgets call it by. */
    public Typeface getTypeface(Context context, int index) {
        return loadTypeface(context, index);
    }

    /** The font loader under the names the digital watch editors call it by. */
    public Typeface load(Context context, int index) {
        return loadTypeface(context, index);
    }

    /**
     * A third name for the same load, with the same index rules.
     */
    public Typeface loadFont(Context context, int index) {
        return loadTypeface(context, index);
    }

    /** Mode 24, the corner clock's colour grid: the colour of a grid position. */
    public int styleAt(int position) {
        // position must lie within colorPresets, or the lookup throws. The mode is not checked, so
        // any instance returns the grid colours.
        return ClockDefaults.colorPresets[position];
    }
}
