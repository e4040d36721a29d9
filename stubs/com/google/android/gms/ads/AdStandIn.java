package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the AdMob stand-in (play-services-ads is not served): there is no ad server, so every
 * load ends as "no fill", reported later on the main thread as the SDK reports its results.
 */
public final class AdStandIn {
    private AdStandIn() {
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
