package app.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item taps of the app's grids and lists: mode says which screen's grid it serves.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object target;

    public GridItemClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            default:
                break;
        }
    }
}
