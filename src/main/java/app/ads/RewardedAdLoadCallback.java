/*
 * Receives the result of RewardedInterstitialManager.loadRewardedInterstitial and writes it to the
 * static rewardedInterstitialAd, which all managers share. A successful load replaces any earlier
 * ad. A failure logs the error and sets the field to null, so code that reads the field must check
 * for null before showing.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedAdLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialManager owner;

    public RewardedAdLoadCallback(RewardedInterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Handle the error.
        Log.d("iaminadraw", loadAdError.toString());
        RewardedInterstitialManager.rewardedInterstitialAd = null;
        Log.d("iaminadraw", "RewardedInterAd onAdFailedToLoad.");
    }

    @Override
    public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
        RewardedInterstitialManager.rewardedInterstitialAd = ad;
        Log.d("iaminadraw", "Noti rewardedInterAd Ad was loaded.");
    }
}
