/*
 * Lists text colors as swatches, one row per integer color in the given list. The row whose index
 * equals selectedPosition is highlighted, and clicks are handled by the ColorSwatchClickListener
 * that each ColorViewHolder sets on its row.
 */
package alarm.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import alarm.dialog.ColorSelectListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class TextColorAdapter extends RecyclerView.Adapter {
    public final List colors;
    /**
     * -1 matches no row, so no swatch is highlighted until a selection is stored. A change shows
     * only on rows bound after it.
     */
    public int selectedPosition;
    public ColorSelectListener listener;

    public TextColorAdapter(Context context, List colorList) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.colors = colorList;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_text_color, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ColorViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        // Each entry must be a Number holding a packed ARGB color, or the cast fails.
        int intValue = ((Number) this.colors.get(position)).intValue();
        colorViewHolder.swatch.setBackgroundColor(intValue);
        // Clearing the background with 0 for unselected rows removes a highlight left on a
        // recycled row.
        if (position == this.selectedPosition) {
            colorViewHolder.container.setBackgroundResource(R.drawable.toggle_on_bg);
        } else {
            colorViewHolder.container.setBackgroundResource(0);
        }
    }
}
