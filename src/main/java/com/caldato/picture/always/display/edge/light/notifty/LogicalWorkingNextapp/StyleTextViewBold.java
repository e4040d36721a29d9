/*
 * Text view that renders in a bold asset font, loaded once and shared by all instances through a
 * static field.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class StyleTextViewBold extends TextView {
    public static Typeface typeface;

    public StyleTextViewBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Loaded only by the first instance; later ones reuse the cached typeface.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");
        }
        this.setTypeface(typeface);
    }

}
