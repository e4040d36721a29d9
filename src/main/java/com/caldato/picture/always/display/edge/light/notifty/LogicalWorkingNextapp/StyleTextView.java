/*
 * Text view that renders in an asset font, loaded once and shared by every instance through a
 * static field.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class StyleTextView extends TextView {
    public static Typeface typeface;

    public StyleTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Null only before the first instance is built; afterwards every instance reuses the same
        // typeface.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "titilliumweb_semibold.ttf");   //fonts -> assets  titilliumweb_semibold
        }
        this.setTypeface(typeface);
    }

}
