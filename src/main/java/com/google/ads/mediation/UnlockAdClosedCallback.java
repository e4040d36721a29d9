package com.google.ads.mediation;

import app.ads.RewardedInterstitialManager;
import app.clock.picker.AdRequest2;

import com.google.android.gms.ads.FullScreenContentCallback;

import listeners.RewardEarnedListener;

/**
 * The gallery's unlock ad closed (an app callback that R8 placed in this package): the shown ad is
 * used up, so it is cleared and the next one is requested; when its reward was earned the clock's
 * unlock runs (AdTarget, through the AdRequest2 that holds it).
 */
public final class UnlockAdClosedCallback extends FullScreenContentCallback {
    public final RewardedInterstitialManager adHolder;
    public final AdRequest2 request;

    public UnlockAdClosedCallback(RewardedInterstitialManager adHolder, AdRequest2 request) {
        this.adHolder = adHolder;
        this.request = request;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is cleared before the reload, so nothing tries to show the used ad in the
        // meantime.
        RewardedInterstitialManager.rewardedInterstitialAd = null;
        // No new ad is requested while the holder has no activity.
        if (adHolder.activity != null) {
            adHolder.loadRewardedInterstitial(adHolder.activity);
        }
        if (RewardEarnedListener.rewardEarned) {
            // The flag is reset before the callback, so one earned reward unlocks only once.
            RewardEarnedListener.rewardEarned = false;
            request.callback.invoke();
        }
    }
}
