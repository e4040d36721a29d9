/*
 * Binds each loaded native ad straight into the NativeAdView given at construction through
 * NativeAdHolder.bindNativeAd. Unlike NativeAdAdapterListener it does not store the ad, so with a
 * null view the loaded ad is dropped.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdView adView;
    public final NativeAdHolder manager;

    public NativeAdListener(NativeAdHolder manager, NativeAdView adView) {
        this.manager = manager;
        this.adView = adView;
    }
    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        if(adView!=null){
            NativeAdHolder.bindNativeAd(nativeAd, adView);
        }
        Log.i("iaminad", "refreshNativeAdRecyler loadNativeAd ");
    }
}
