package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

/**
 * The preference writer that the app's settings code calls by this name: stores one boolean and
 * applies it in the background.
 */
public final class a_2 {
    private a_2() {
    }

    public static void f(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
