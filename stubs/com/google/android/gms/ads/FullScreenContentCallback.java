package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's FullScreenContentCallback: what a shown full-screen ad reports.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
