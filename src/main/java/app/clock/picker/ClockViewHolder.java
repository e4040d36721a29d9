/*
 * Caches the four views a clock row binds: the flat dial image, the lock badge, the custom analog
 * view and the clickable container.
 */
package app.clock.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheAnalogView;
import com.caldato.picture.always.display.edge.light.notifty.update.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClockViewHolder extends RecyclerView.ViewHolder {
    public final ImageView dialImage;
    public final ImageView lockBadge;
    public final WatcheAnalogView analogView;
    public final RelativeLayout container;

    /**
     * Both row layouts are built through this constructor, so each must contain all four ids. A
     * missing id makes findViewById return null and the check throw NullPointerException, and a
     * view of another class fails the cast.
     */
    public ClockViewHolder(View view) {
        super(view);
        View dialView = view.findViewById(R.id.dial_image);
        Intrinsics.checkNotNullExpressionValue(dialView, "findViewById(...)");
        this.dialImage = (ImageView) dialView;
        View lockView = view.findViewById(R.id.lock_icon);
        Intrinsics.checkNotNullExpressionValue(lockView, "findViewById(...)");
        this.lockBadge = (ImageView) lockView;
        View clockView = view.findViewById(R.id.watches5_analogic);
        Intrinsics.checkNotNullExpressionValue(clockView, "findViewById(...)");
        this.analogView = (WatcheAnalogView) clockView;
        View layoutView = view.findViewById(R.id.main_layout_2);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById(...)");
        this.container = (RelativeLayout) layoutView;
    }
}
