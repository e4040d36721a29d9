package fetch;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import config.ConfigSnapshot;
import executors.DirectExecutor;

/**
 * Part of the Remote Config stand-in: the fetch. The Remote Config server cannot be reached, so a
 * fetch fails as offline, unless the system property "firebase.remoteconfig.file" names a local
 * JSON file of values ({"key": value, ...}); then the fetch returns those values.
 */
public final class ConfigFetchBackend {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    public static final String VALUES_FILE_PROPERTY = "firebase.remoteconfig.file";

    public final ConfigSettingsStore settingsStore;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache configCache = new ConfigCache();
    public final Executor executor = DirectExecutor.INSTANCE;
    /**
     * Kept only in memory, so it is gone when the process ends; Firebase keeps fetched values in
     * files.
     */
    public ConfigSnapshot fetchedConfig;

    public ConfigFetchBackend(Context context) {
        this.settingsStore = new ConfigSettingsStore(context);
    }

    /**
     * Fetches unless the cached values are younger than the minimum interval.
     */
    public Task<ConfigSnapshot> fetch(long minimumFetchIntervalSeconds, Map<String, String> headers) {
        ConfigSnapshot cached = fetchedConfig;
        if (cached != null && System.currentTimeMillis() - cached.fetchTimeMillis < minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(cached);
        }
        String path = System.getProperty(VALUES_FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Tasks.forException(new IOException("The Remote Config server cannot be reached (offline)."));
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            ConfigSnapshot snapshot = new ConfigSnapshot(values, System.currentTimeMillis());
            synchronized (this) {
                fetchedConfig = snapshot;
            }
            return Tasks.forResult(snapshot);
        } catch (IOException | JSONException e) {
            return Tasks.forException(new IOException("Remote Config values could not be read from " + path, e));
        }
    }

    /** The last fetched values, as a finished task (result null before the first fetch). */
    public final class ConfigCache {
        public Task<ConfigSnapshot> get() {
            return Tasks.forResult(fetchedConfig);
        }
    }
}
