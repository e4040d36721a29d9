/*
 * Responds to taps in an adapter view of clock styles. The tapped position becomes the shared
 * ClockDefaults.selectedIndex. The matching ClockDefaults.styleImages entry is applied to the
 * analog or digital watch activity, depending on mode, and the adapter is told to refresh.
 */
package talvavex;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import clockface.ClockDefaults;
import clockface.ClockImageAdapter;

import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesAnalogsActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.editClocksActivities.WatchesDigitalActivity;

public final class WatchStyleItemClickListener implements AdapterView.OnItemClickListener {
    public final ClockImageAdapter adapter;
    public final AppCompatActivity activity;
    public final int mode;

    public WatchStyleItemClickListener(AppCompatActivity appCompatActivity, ClockImageAdapter clockImageAdapter, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
        this.adapter = clockImageAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.mode;
        ClockImageAdapter clockImageAdapter = this.adapter;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i2) {
            case 0:
                ClockDefaults.selectedIndex = i;
                ((WatchesAnalogsActivity) appCompatActivity).applyTileShader(ClockDefaults.styleImages[i]);
                // notifyDataSetChanged makes the adapter rebind its views after the selection
                // changes.
                clockImageAdapter.notifyDataSetChanged();
                return;
            default:
                ClockDefaults.selectedIndex = i;
                ((WatchesDigitalActivity) appCompatActivity).applyShader(ClockDefaults.styleImages[i]);
                clockImageAdapter.notifyDataSetChanged();
                return;
        }
    }
}
