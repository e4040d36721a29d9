package app.scheduler;

import app.dispatch.Dispatcher;
import app.logging.Logger;

import java.util.concurrent.Executor;

/**
 * Bundles the collaborators passed into scheduler code; each field is set once by the constructor.
 */
public final class Dependencies {
	public final Executor executor;
	public final Dispatcher dispatcher;
	public final SettingsFragment cache;
	public final Logger logger;

	public Dependencies(Executor executor, Dispatcher dispatcher, SettingsFragment cache, Logger logger) {
		this.executor = executor;
		this.dispatcher = dispatcher;
		this.cache = cache;
		this.logger = logger;
	}
}
