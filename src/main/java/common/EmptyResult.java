package common;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontHelper;

/**
 * Small lookups the clock screens create by mode: 28 loads the clock fonts by index (the same
 * table as FontHelper).
 */
public final class EmptyResult {
    public final int mode;
    public final Object target;

    public EmptyResult(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public Typeface loadTypeface(Context context, int index) {
        return new FontHelper(mode).getTypeface(context, index);
    }
}
