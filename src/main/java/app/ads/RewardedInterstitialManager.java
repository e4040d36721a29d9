package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.settings.BlockerPrefs;

public final class RewardedInterstitialManager {
    public Activity activity;
    public static RewardedInterstitialAd rewardedInterstitialAd;
    public boolean loadingInProgress = false;

    public RewardedInterstitialManager() { }

    /**
     * Every call sends a new request. The result arrives later through RewardedAdLoadCallback into
     * the static field.
     */
    public void loadRewardedInterstitial(Activity activity1) {
        activity = activity1;
        new BlockerPrefs(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, activity.getResources().getString(2132017585), adRequest, new RewardedAdLoadCallback(this));
    }
}
