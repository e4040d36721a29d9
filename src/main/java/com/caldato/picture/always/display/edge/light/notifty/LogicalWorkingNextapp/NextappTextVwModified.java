/*
 * Text view that applies a font resource, fetched once and shared by every instance through a
 * static field.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public class NextappTextVwModified extends TextView {
    public static Typeface typeface;

    public NextappTextVwModified(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Null only before the first instance; afterwards every instance reuses the same font.
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(context,R.font.titilliumweb_semibold);
        }
        this.setTypeface(typeface);
    }

}
