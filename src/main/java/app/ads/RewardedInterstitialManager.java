/*
 * Starts loading an AdMob rewarded interstitial for a given activity, with the ad unit id read
 * from string resources. The load is asynchronous; RewardedAdLoadCallback later stores the ad, or
 * null, in the static rewardedInterstitialAd.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class RewardedInterstitialManager {
    public Activity activity;
    public static RewardedInterstitialAd rewardedInterstitialAd;
    public boolean loadingInProgress = false;

    public RewardedInterstitialManager() { }

    public void loadRewardedInterstitial(Activity activity1) {
        activity = activity1;
        new BlockerPrefs(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, activity.getResources().getString(R.string.admob_rewarded_inter_id), adRequest, new RewardedAdLoadCallback(this));
    }
}
