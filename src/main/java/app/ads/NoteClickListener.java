/*
 * Listens to AppLovin MAX native ad loads and swaps each new ad view into a FrameLayout, ignoring
 * clicks and load failures. The ad currently on screen is kept in adHolder.shownAd, and
 * adHolder.loader destroys it when a replacement arrives.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.internal.ads.x7;

public final class NoteClickListener extends MaxNativeAdListener {
    public final FrameLayout adContainer;
    public final x7 adHolder;

    public NoteClickListener(x7 holder, FrameLayout container) {
        this.adHolder = holder;
        this.adContainer = container;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, MaxError error) {
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd appLovinAd) {
        // release the previously shown native ad before showing the new one
        MaxAd previousAd = (MaxAd) this.adHolder.shownAd;
        if (previousAd != null) {
            ((MaxNativeAdLoader) adHolder.loader).destroy(previousAd);
        }
        // Stored before the view swap so the next load destroys this ad.
        adHolder.shownAd = appLovinAd;
        ViewGroup container = adContainer;
        // Clearing the container first leaves only the newest ad view inside it.
        container.removeAllViews();
        container.addView(maxNativeAdView);
    }
}
