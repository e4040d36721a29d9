/*
 * Screen that lists clock choices in a two-column grid, filled by a ClockLoadTask started from
 * this activity. onCreate builds the list, preferences and a rewarded-interstitial load. onResume
 * sets the shared WatcheAnalogView preview size from a dimension resource. When the purchase flag
 * in BlockerPrefs is set, onResume also hides the ad frame and runs the load task again. onDestroy
 * releases the native ad kept in the static NativeAdHolder.
 */
package com.caldato.picture.always.display.edge.light.notifty.update.ListClocks;

import app.settings.BlockerPrefs;

import app.ads.NativeAdHolder;
import app.ads.RewardedInterstitialManager;

import app.clock.picker.AdSession;
import app.clock.picker.ClockLoadTask;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.picture.always.display.edge.light.notifty.update.R;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheAnalogView;

import java.util.ArrayList;

public class WatchesListActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public ArrayList watchItems;
    public RecyclerView recyclerView;
    public AdSession watchAdapter;
    public RewardedInterstitialManager adManager;
    public BlockerPrefs prefs;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.analogclocks_activity);
        this.progressDialog = new ProgressDialog(this);
        this.watchItems = new ArrayList();
        this.recyclerView = (RecyclerView) findViewById(R.id.clocksRecycler);
        // Two columns per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setHasFixedSize(true);
        this.prefs = new BlockerPrefs(this);
        adManager = new RewardedInterstitialManager();
        // The unlock dialog's rewarded ad shows from this screen.
        adManager.loadRewardedInterstitial(this);
        new ClockLoadTask(this).execute("");
    }

    @Override
    public final void onDestroy() {
        if (NativeAdHolder.nativeAd != null) {
            Log.i("imainsd", " onDestroy = apNativeAdRecyler!=null ");
            NativeAdHolder.nativeAd.destroy();
            // Clearing the static reference leaves the holder without a destroyed ad for the next
            // screen that reads it.
            NativeAdHolder.nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.clock_hour_radius);
        // Width and height take the same value, so previews are square; these fields are static,
        // so every WatcheAnalogView shares them.
        WatcheAnalogView.clockWidth = dimensionPixelSize;
        WatcheAnalogView.clockHeight = dimensionPixelSize;
        // The getClass() result is discarded; isPurchasedGlade is static and does not depend on
        // this instance.
        this.prefs.getClass();
        if (BlockerPrefs.isPurchasedGlade()) {
            findViewById(R.id.adFrame).setVisibility(View.GONE);
            // The load runs again after the ad frame is hidden, on every resume while the purchase
            // flag is set.
            new ClockLoadTask(this).execute("");
        }
    }
}
