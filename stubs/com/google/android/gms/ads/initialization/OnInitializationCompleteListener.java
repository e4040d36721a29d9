package com.google.android.gms.ads.initialization;

/**
 * Stand-in for AdMob's initialization callback.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
