/*
 * Span sizes for the two-column clock grid, read straight from activity.watchItems, so that list
 * must match what the adapter shows; each call also logs the entry.
 */
package app.clock.picker;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caldato.picture.always.display.edge.light.notifty.update.ListClocks.WatchesListActivity;

public final class ClockSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WatchesListActivity activity;

    public ClockSpanSizeLookup(WatchesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        Log.i("imainsd", " pos = " + position + "  array  = " + activity.watchItems.get(position));
        // null entries are ad rows and take the whole row
        return (activity.watchItems.get(position) != null) ? 1 : 2;
    }
}
