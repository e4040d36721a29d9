/*
 * Application class that installs MultiDex as soon as the base context is attached, then creates
 * one BlockerPrefs at startup without keeping a reference to it.
 */
package com.caldato.picture.always.display.edge.light.notifty;

import app.settings.BlockerPrefs;

import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;

public class NextApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        new BlockerPrefs(this);
    }
}
