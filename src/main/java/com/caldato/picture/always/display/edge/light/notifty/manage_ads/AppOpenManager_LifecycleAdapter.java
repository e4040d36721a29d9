package com.caldato.picture.always.display.edge.light.notifty.manage_ads;

import app.ads.LifecycleAdapterFactory;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

/**
 * Lifecycle adapter that only reacts to ON_START; the constructor argument is dropped, so nothing
 * is ever invoked on it.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public AppOpenManager_LifecycleAdapter(final LifecycleAdapterFactory appOpenManager) {
    }

    @Override
    public final void a(final Lifecycle.Event event, final boolean onAny, final MethodCallsLogger logger) {
        final boolean hasLogs = logger != null;

        // Calls for ON_ANY are ignored entirely, whatever the event.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogs) {
                // Each method is dispatched only once per logger
                final HashMap calledMethods = logger.a;
                final Integer previous = (Integer) calledMethods.get("onStart");
                final int mask = previous != null ? previous : 0;
                // Bit 1 records that onStart was already dispatched for this logger; the mask is
                // written back before the check so a second call returns early.
                final boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            // The adapted receiver is not kept, so the dispatch fails here
            throw null;
        }

    }
}
