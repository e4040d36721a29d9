/*
 * Lists clock icon images as selectable rows. Each row's highlight is set from the shared
 * ClockDefaults.selectedColorPosition, and each row's click handling comes from the
 * ColorSwatchClickListener set up by IconViewHolder.
 */
package alarm.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import alarm.dialog.ColorSelectListener;
import kotlin.jvm.internal.Intrinsics;
import clockface.ClockDefaults;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class BackgroundColorAdapter extends RecyclerView.Adapter {
    /**
     * The entries are drawable resource IDs, one row per entry, in array order.
     */
    public final Integer[] icons;
    /**
     * The listener is not set by the constructor and must be assigned by the owner.
     */
    public ColorSelectListener listener;

    public BackgroundColorAdapter(Context context, Integer[] iconResIds) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.icons = iconResIds;
    }

    @Override
    public final int getItemCount() {
        return this.icons.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_clock_icon, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new IconViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(iconViewHolder, "holder");
        int resId = this.icons[position];
        iconViewHolder.icon.setImageResource(resId);
        // The selection comes from the static ClockDefaults.selectedColorPosition at bind time. After it
        // changes, rows only update once they are rebound, for example through
        // notifyDataSetChanged.
        int selectedIndex = ClockDefaults.selectedColorPosition;
        if (position == selectedIndex) {
            iconViewHolder.container.setBackgroundResource(R.drawable.toggle_on_bg);
        } else {
            // Clearing the background with 0 is needed because a recycled row may still show the
            // previous row's highlight.
            iconViewHolder.container.setBackgroundResource(0);
        }
    }
}
