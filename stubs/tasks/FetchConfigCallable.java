/*
 * When called, writes both fetch settings into the client's preferences and returns null, ignoring
 * kind.
 */
package tasks;

import java.util.concurrent.Callable;

import config.RemoteConfigClient;
import settings.RemoteConfigSettings;

/**
 * Part of the Remote Config stand-in: stores the fetch settings (kind 2: setConfigSettings).
 */
public final class FetchConfigCallable implements Callable<Void> {
    private final int kind;
    private final RemoteConfigClient client;
    private final RemoteConfigSettings settings;

    public FetchConfigCallable(int kind, RemoteConfigClient client, RemoteConfigSettings settings) {
        this.kind = kind;
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.fetchHandler.settingsStore.preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                .apply();
        return null;
    }
}
