/*
 * A holder that bundles the executor, the task registry, the work scheduler, the store and the
 * sync guard that its constructor receives. The logger takes its name from TransportRuntime, so
 * its output appears under that class.
 */
package app.scheduling;

import DEFAULT_STATE.TransportRuntime;

import registry.TaskRegistry;

import app.scheduler.WorkScheduler;

import persistence.Store;

import sync.SyncGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ThreadPoolCore implements SchedulerService {

    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final TaskRegistry tasks;
    public final WorkScheduler config;
    public final Store storage;
    public final SyncGuard clock;

    public ThreadPoolCore(Executor executor, TaskRegistry tasks,
            WorkScheduler config,
            Store storage,
            SyncGuard clock) {
        this.executor = executor;
        this.tasks = tasks;
        this.config = config;
        this.storage = storage;
        this.clock = clock;
    }

}
