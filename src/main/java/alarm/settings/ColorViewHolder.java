/*
 * Holds the swatch view and its container for one text-color row, and makes a tap anywhere on the
 * row go to a mode-0 ColorSwatchClickListener bound to the TextColorAdapter.
 */
package alarm.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ixdario.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final View swatch;
    public final LinearLayout container;

    public ColorViewHolder(TextColorAdapter textColorAdapter, View view) {
        super(view);
        View swatchView = view.findViewById(R.id.colorSwatch);
        Intrinsics.checkNotNullExpressionValue(swatchView, "findViewById(...)");
        this.swatch = swatchView;
        View containerView = view.findViewById(R.id.colorSwatchContainer);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        this.container = (LinearLayout) containerView;
        // Mode 0 ties the shared ColorSwatchClickListener to text colors. IconViewHolder uses the
        // same listener class with mode 1.
        view.setOnClickListener(new ColorSwatchClickListener(textColorAdapter, this, 0));
    }
}
