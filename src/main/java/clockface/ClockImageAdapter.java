/*
 * Adapter that shows one rounded thumbnail per texture in ClockDefaults.imageResIds, drawing the
 * item at ClockDefaults.selectedIndex on the highlighted background. Items are identified only by
 * position: getItem returns the position boxed and getItemId the same number.
 */
package clockface;

import app.settings.BlockerPrefs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.RoundedImage;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class ClockImageAdapter extends BaseAdapter {
    public final Integer[] images = ClockDefaults.imageResIds;

    public ClockImageAdapter(Context context) {
        BlockerPrefs blockerPrefs = new BlockerPrefs(context);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.images.length;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh row, so no earlier highlight carries over and only the row
        // matching selectedIndex gets the on background.
        View viewInflate = ((LayoutInflater) viewGroup.getContext().getSystemService("layout_inflater")).inflate(R.layout.item_clock_icon, (ViewGroup) null);
        RoundedImage roundedImage = (RoundedImage) viewInflate.findViewById(R.id.clockIcon);
        RelativeLayout relativeLayout = (RelativeLayout) viewInflate.findViewById(R.id.clockIconContainer);
        // selectedIndex is shared static state read at bind time; after changing it the list has
        // to be refreshed for rows already on screen to redraw.
        if (i == ClockDefaults.selectedIndex) {
            relativeLayout.setBackgroundResource(R.drawable.toggle_on_bg);
        }
        roundedImage.setImageResource(this.images[i].intValue());
        return viewInflate;
    }
}
