package app.tasks;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdManager;
import app.ads.InterstitialDismissCallback;
import app.settings.BlockerPrefs;

/**
 * Runs after the interstitial gate has shown its loading dialog: shows the AdMob interstitial,
 * whose dismissal (InterstitialDismissCallback) opens the next screen, and starts the navigation
 * count again. If the ad is gone meanwhile, the next screen opens as after a dismissal.
 */
public final class DelayedAdLaunch implements Runnable {
    public final int kind;
    public final AdManager owner;
    public final Intent launchIntent;
    public final boolean finishAfterDismiss;

    public DelayedAdLaunch(int kind, AdManager owner, Intent launchIntent, boolean finishAfterDismiss) {
        this.kind = kind;
        this.owner = owner;
        this.launchIntent = launchIntent;
        this.finishAfterDismiss = finishAfterDismiss;
    }

    @Override
    public void run() {
        // commit writes synchronously, so the counter is reset before the ad shows, and also when
        // no ad is available.
        BlockerPrefs.preferences.edit().putInt("inter_ad_counter", 0).commit();
        InterstitialDismissCallback callback = new InterstitialDismissCallback(owner, launchIntent, finishAfterDismiss);
        InterstitialAd ad = AdManager.interstitialAd;
        if (ad == null) {
            callback.onAdDismissedFullScreenContent();
            return;
        }
        // The callback is attached before show, so the dismissal that opens the next screen is not
        // missed.
        ad.setFullScreenContentCallback(callback);
        ad.show(owner.activity);
    }
}
