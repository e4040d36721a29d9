/*
 * Text view that, whenever a text appearance is applied, also applies a line height read from that
 * appearance style. setTextAppearance passes the style's attributes to resolveDimension and sets
 * the line height only for a non-negative result.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import styleables.TextStyleables;
import theme.ThemeUtils;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Returns the first non-negative dimension among the given attributes, following theme references.
    public static int resolveDimension(Context context, TypedArray typedArray, int... iArr) {
        int i = -1;
        // The loop stops once i is non-negative; with no indexes, or none that resolve, -1 is
        // returned.
        for (int i2 = 0; i2 < iArr.length && i < 0; i2++) {
            int i3 = iArr[i2];
            TypedValue typedValue = new TypedValue();
            // A type 2 value carries an attribute id in data, which is looked up in the current
            // theme; any other value is read as a pixel size directly.
            if (!typedArray.getValue(i3, typedValue) || typedValue.type != 2) {
                i = typedArray.getDimensionPixelSize(i3, -1);
            } else {
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                i = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            }
        }
        return i;
    }

    @Override  // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // Runs only when ThemeUtils.resolveBoolean returns true for this theme attribute, with
        // true passed as the fallback.
        if (ThemeUtils.resolveBoolean(context, 2130969910, true)) {
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, TextStyleables.lineHeightAttrs);
            // Index 1 is tried before 2, and the array is recycled before the value is applied,
            // since only the int is kept.
            int iResolveDimension = resolveDimension(getContext(), typedArrayObtainStyledAttributes, 1, 2);
            typedArrayObtainStyledAttributes.recycle();
            if (iResolveDimension >= 0) {
                setLineHeight(iResolveDimension);
            }
        }
    }
}
