package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caldato.picture.always.display.edge.light.notifty.MyPictureClocks.ResizetPhotoActivity;

import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.DifferentClocksNextapp.CornerClockActivity;
import android.widget.TextView;

import app.compat.PhotoClockFragment;
import app.jalnetor.ui.ClockSettingsFragment;
import app.music.MusicPanel;
import app.notificationitem.AppEntry;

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
        // Unknown modes do nothing. The target's type must match its mode, or the cast throws
        // ClassCastException.
        switch (mode) {
            case 3: {
                // The photo clock grid: the editor for the tapped style.
                Activity activity = (Activity) target;
                // The tapped position goes over as pos, so the editor's style list must keep the
                // grid's order.
                activity.startActivity(new Intent(activity, ResizetPhotoActivity.class).putExtra("pos", position));
                break;
            }
            case 2:
                showNotification(((PhotoClockFragment) target).notificationLabel, parent, position);
                break;
            case 4:
                showNotification(((MusicPanel) target).notificationLabel, parent, position);
                break;
            case 5:
                showNotification(((ClockSettingsFragment) target).notificationLabel, parent, position);
                break;
            case 1: {
                // The corner clock's colour grid: the tapped colour is stored and shown.
                CornerClockActivity activity = (CornerClockActivity) target;
                // The colour is stored before notifyDataSetChanged, so both the redrawn grid and
                // applyStyles read the new one.
                BlockerPrefs.setUserId(activity.gridAdapter.colorHelper.styleAt(position));
                activity.gridAdapter.notifyDataSetChanged();
                activity.applyStyles();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Modes 2, 4 and 5 (the lock-screen clocks): a tapped notification icon shows that
     * notification's title and text in the row's label.
     */
    private static void showNotification(TextView label, AdapterView<?> parent, int position) {
        // The adapter's items must be AppEntry. The label shows as "label: category".
        AppEntry entry = (AppEntry) parent.getItemAtPosition(position);
        label.setText(entry.label + ": " + entry.category);
    }
}
