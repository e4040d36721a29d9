/*
 * Holds an executor, store, work scheduler and sync guard as final fields set once by the
 * constructor, so they travel together.
 */
package app.scheduler;

import persistence.Store;

import sync.SyncGuard;

import java.util.concurrent.Executor;

public final class Dependencies {
	public final Executor executor;
	public final Store store;
	public final WorkScheduler scheduler;
	public final SyncGuard guard;

	public Dependencies(Executor executor, Store store, WorkScheduler scheduler, SyncGuard guard) {
		this.executor = executor;
		this.store = store;
		this.scheduler = scheduler;
		this.guard = guard;
	}
}
