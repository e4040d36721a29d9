/*
 * Runs when an AdMob interstitial is dismissed. It clears the shared ad, closes the owner's
 * dialog, starts the pending intent, loads a fresh ad for non-premium users and finishes the
 * activity if asked. The intent and the finish flag are fixed at construction.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import app.settings.BlockerPrefs;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final Intent launchIntent;
    public final boolean finishAfterDismiss;
    public final AdManager owner;

    public InterstitialDismissCallback(AdManager owner, Intent launchIntent, boolean finishAfterDismiss) {
        this.owner = owner;
        this.launchIntent = launchIntent;
        this.finishAfterDismiss = finishAfterDismiss;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("iaminapd", "MoveNextActivityAdmobAd The ad was dismissed.");
        // Cleared first so showAdOrLaunch treats the shown ad as gone until the reload below
        // completes.
        AdManager.interstitialAd = null;
        // The isDestroyed check keeps the dialog from being dismissed after its activity is
        // destroyed.
        if (owner.dialog != null && owner.dialog.isShowing() && !owner.activity.isDestroyed()) {
            owner.dialog.dismiss();
        }
        startActivityFromAd(owner.activity, launchIntent);

        if (!BlockerPrefs.isPremium()) {
            owner.loadAdMobInterstitial();
        }
        if (finishAfterDismiss) {
            owner.activity.finish();
        }
    }

    /**
     * Works like AdManager.startActivityChecked but passes the intent to
     * BrandSafetyUtils.detectAdClick before starting it; a null intent starts nothing.
     */
    public static void startActivityFromAd(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        activity.startActivity(intent);
    }
}
