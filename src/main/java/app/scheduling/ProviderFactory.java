/*
 * A provider whose kind picks which object get() builds. For each build it pulls the parts it
 * needs from the four injected providers and casts each result to the type that branch expects.
 * The same four providers serve both kinds, so their meaning depends on kind. The first provider
 * gives a Context in kind 0 and an Executor otherwise. Each get() call asks the providers again
 * and builds a new object.
 */
package app.scheduling;

import inject.AnalyticsListener;

import app.scheduler.Dependencies;
import app.scheduler.SchedulingConfig;
import app.scheduler.TaskJobScheduler;
import app.scheduler.WorkScheduler;

import app.time.Clock;

import providers.ContextProvider;

import persistence.Store;

import sync.SyncGuard;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderFactory implements AnalyticsListener {
    public final int kind;
    public final ContextProvider contextProvider;
    public final ContextProvider storeProvider;
    public final ContextProvider clientProvider;
    public final ContextProvider executorProvider;

    public ProviderFactory(ContextProvider contextProvider, ContextProvider storeProvider,
            AnalyticsListener clientProvider, ContextProvider executorProvider, int i) {
        this.kind = i;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 builds a TaskJobScheduler from the context, the store and the scheduling
                // config.
                Context context = (Context) contextProvider.get();
                Store storage = (Store) storeProvider.get();
                SchedulingConfig scheduler = (SchedulingConfig) clientProvider.get();
                Clock clock = (Clock) executorProvider.get();
                TaskJobScheduler scheduling = new TaskJobScheduler(context, storage, scheduler);
                return scheduling;
            }
            // Any kind other than 0 builds Dependencies from an executor, a store, a WorkScheduler
            // and a SyncGuard.
            default: {
                Executor executor = (Executor) contextProvider.get();
                Store storage = (Store) storeProvider.get();
                WorkScheduler config = (WorkScheduler) clientProvider.get();
                SyncGuard clock = (SyncGuard) executorProvider.get();
                Dependencies Dependencies = new Dependencies(
                        executor, storage, config, clock);

                return Dependencies;


            }
        }

    }
}
