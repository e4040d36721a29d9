/*
 * Text view that renders in a font loaded from a bundled asset, shared by every instance through a
 * static cache.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BatteryDateTextview extends TextView {
    public static Typeface typeface;

    public BatteryDateTextview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Loaded only on the first construction; later instances reuse the same typeface.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "AGENCYR.TTF");
        }
        this.setTypeface(typeface);
    }

}
