package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's Logger (the SafeDK SDK is not served): the app's calls only log a line.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
