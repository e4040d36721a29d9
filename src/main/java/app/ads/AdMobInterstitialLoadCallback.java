/*
 * Completes the load started by AdManager.loadAdMobInterstitial. It publishes the loaded ad into
 * the shared static field, or clears it on failure so that showAdOrLaunch falls back to launching
 * directly.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("iaminapd", "admob error = " + loadAdError.getMessage());
        AdManager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd admobAd) {
        AdManager.interstitialAd = admobAd;
        Log.i("iaminapd", "admob onAdLoaded");
    }
}
