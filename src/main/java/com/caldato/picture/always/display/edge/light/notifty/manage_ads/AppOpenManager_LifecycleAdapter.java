/*
 * Forwards androidx lifecycle dispatch to a single AppOpenManager. The lifecycle library calls
 * callMethods for each event, and only an ON_START pass reaches receiver.onStart().
 */
package com.caldato.picture.always.display.edge.light.notifty.manage_ads;

import app.ads.LifecycleAdapterFactory;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/**
 * Lifecycle adapter that only reacts to ON_START, calling AppOpenManager.onStart().
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Set once in the constructor; every forwarded call goes to this instance.
     */
    final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(final AppOpenManager appOpenManager) {
        this.receiver = appOpenManager;
    }

    @Override
    public final void callMethods(final LifecycleOwner source, final Lifecycle.Event event, final boolean onAny, final MethodCallsLogger logger) {
        final boolean hasLogs = logger != null;

        // The receiver has no ON_ANY handler, so the any-event pass is skipped and only the
        // specific-event pass can forward.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // Each method is dispatched only once per logger
            if (hasLogs && !logger.approveCall("onStart", 1)) {
                return;
            }
            receiver.onStart();
        }

    }
}
