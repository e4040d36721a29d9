/*
 * Holds the icon image and its container for one BackgroundColorAdapter row, and makes a tap on
 * the row go to a mode-1 ColorSwatchClickListener bound to that adapter.
 */
package alarm.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ixdario.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ImageView icon;
    public final RelativeLayout container;

    public IconViewHolder(BackgroundColorAdapter adapter, View view) {
        super(view);
        View iconView = view.findViewById(R.id.clockIcon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View containerView = view.findViewById(R.id.clockIconContainer);
        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
        this.container = (RelativeLayout) containerView;
        // Mode 1 makes the shared ColorSwatchClickListener act for the icon adapter rather than
        // the text-color adapter.
        view.setOnClickListener(new ColorSwatchClickListener(adapter, this, 1));
    }
}
