/*
 * Handles a tap on one color cell. It saves that cell's style through the adapter's settings,
 * hides the selection markers in each child the grid currently holds, then shows them on the
 * tapped cell's holder. Depending on the adapter's viewMode, it may also ask the open
 * CornerClockActivity to apply the styles.
 */
package app.notificationitem;

import alarm.AlarmDao;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp.CornerClockActivity;

public final class ClockItemClickListener implements View.OnClickListener {
    public final ClockGridAdapter adapter;
    public final int position;
    public final ViewGroup parent;
    public final AlarmDao holder;

    public ClockItemClickListener(ClockGridAdapter adapter, int position, ViewGroup parent, AlarmDao holder) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.settings.setSelectedStyle(this.adapter.colorHelper.styleAt(this.position));
        // Walks only the child views that parent currently holds. getChildAt returns null past the
        // end.
        for (int i = 0; i < this.parent.getChildCount(); i++) {
            View likeViewGroup = this.parent.getChildAt(i);
            ((ImageView) likeViewGroup.findViewById(R.id.imgvSetClock)).setVisibility(View.GONE);
            ((ImageView) likeViewGroup.findViewById(R.id.imgvUsersColorIndicator)).setVisibility(View.GONE);
        }
        ((ImageView) this.holder.tertiary).setVisibility(View.VISIBLE);
        ((ImageView) this.holder.secondary).setVisibility(View.VISIBLE);

        // Mode 1, and any mode not listed, stop after the marker update. Mode 3 also calls
        // applyStyles on CornerClockActivity.instance when that is set, and otherwise just leaves.
        switch (this.adapter.viewMode) {
            case 1:
                break;

            case 3:
                CornerClockActivity cornerClockActivity = CornerClockActivity.instance;
                if (cornerClockActivity != null) {
                    cornerClockActivity.applyStyles();
                    return;
                }
                break;

        }
    }
}
