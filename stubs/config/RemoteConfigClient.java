package config;

import android.content.Context;

import java.util.concurrent.Executor;

import executors.DirectExecutor;
import fetch.ConfigFetchBackend;

/**
 * Stand-in for Firebase Remote Config (not served; its server cannot be reached). Values are
 * read from the activated config; a key it does not hold gives Remote Config's static defaults
 * (false, 0). See ConfigFetchBackend for what a fetch does.
 */
public final class RemoteConfigClient {
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigFetchBackend fetchHandler;
    private ConfigSnapshot activeConfig;

    public RemoteConfigClient(Context context) {
        this.fetchHandler = new ConfigFetchBackend(context);
    }

    /** Makes the last fetched values the active ones; false when there is nothing new. */
    public synchronized boolean activate() {
        ConfigSnapshot fetched = fetchHandler.fetchedConfig;
        if (fetched == null || fetched == activeConfig) {
            return false;
        }
        activeConfig = fetched;
        return true;
    }

    public synchronized boolean getBoolean(String key) {
        String value = activeConfig == null ? null : activeConfig.values.get(key);
        if (value == null) {
            return false;
        }
        String v = value.trim().toLowerCase();
        // Firebase also reads "t" as true; here "t" gives false.
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public synchronized long getLong(String key) {
        String value = activeConfig == null ? null : activeConfig.values.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
