package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener: the banner's load callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
