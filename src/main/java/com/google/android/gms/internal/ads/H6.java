package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;

/**
 * The home screen's digital-clocks interstitial (MAX): when the shown ad closes, or fails to
 * show, the list it stood in front of opens.
 */
public final class H6 implements MaxAdListener {
    public final AdManager manager;
    public final Intent intent;

    public H6(AdManager manager, Intent intent) {
        this.manager = manager;
        this.intent = intent;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The list opens only once the ad is gone, so it never starts behind the interstitial.
        startActivity(manager.activity, intent);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed show still opens the list, so the user is not left without it.
        startActivity(manager.activity, intent);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    // Logs the call, then starts the activity when an intent is given.
    public static void startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but nothing starts, and the user stays where they were.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
