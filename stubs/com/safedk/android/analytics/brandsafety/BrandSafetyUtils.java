package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for SafeDK's BrandSafetyUtils (the SafeDK SDK is not served): an ad click that starts
 * an activity is only logged.
 */
public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "ad click by " + sdkPackage + ": " + intent);
    }
}
