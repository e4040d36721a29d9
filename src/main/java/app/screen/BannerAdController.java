/*
 * Builds an AdMob adaptive banner in the host activity when ads are enabled and the user is not
 * premium. It fills an AdViewHolder with the activity, the container, the layout and a new AdView.
 * It sizes the banner from the screen width in dp, loads an ad request, and hands the holder to
 * AdLoadListener.
 */
package app.screen;

import app.ads.AdLoadListener;
import app.ads.AdViewHolder;
import app.settings.BlockerPrefs;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class BannerAdController {
    /**
     * Replaced with a new BlockerPrefs on each loadBanner call.
     */
    public BlockerPrefs prefs;
    public BannerAdController() {}

    /**
     * Loads an adaptive banner into the activity unless the user is premium.
     *
     * @param enableAds whether ads should be shown at all
     * @param context   activity that hosts the banner views
     */
    public final void loadBanner(boolean enableAds, Activity context) {
        this.prefs = new BlockerPrefs(context);
        if (enableAds && !BlockerPrefs.isPremium()) {
            AdViewHolder holder = new AdViewHolder();
            this.prefs.getClass();
            boolean premium = BlockerPrefs.isPremium();
            String adUnitId = context.getResources().getString(R.string.admob_banner_id);
            holder.activity = context;
            if (!premium) {
                // The activity's layout must contain both banner_container and banner_ad_layout,
                // or these lookups come back null.
                holder.adContainer = (FrameLayout) context.findViewById(R.id.banner_container);
                (holder.adLayout = (FrameLayout) context.findViewById(R.id.banner_ad_layout)).setVisibility(View.VISIBLE);
                (holder.adView = new AdView(context)).setAdUnitId(adUnitId);
                // Each call adds another AdView to the container.
                holder.adContainer.addView(holder.adView);
                AdRequest request = new AdRequest.Builder().build();
                Display defaultDisplay = holder.activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                // banner width in dp
                int adWidth = (int) (metrics.widthPixels / metrics.density);
                // The SDK picks the banner height that fits this width in the current orientation.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(holder.activity, adWidth);
                holder.adView.setAdSize(adSize);
                holder.adView.loadAd(request);
                // The listener gets the same holder, so it can reach this activity, container,
                // layout and AdView.
                holder.adView.setAdListener(new AdLoadListener(holder));
            }
        }
    }

}
