package config;

import java.util.Collections;
import java.util.Map;

/**
 * Part of the Remote Config stand-in: a set of config values (key to string value) and when it
 * was fetched.
 */
public final class ConfigSnapshot {
    public final Map<String, String> values;
    public final long fetchTimeMillis;

    public ConfigSnapshot(Map<String, String> values, long fetchTimeMillis) {
        this.values = Collections.unmodifiableMap(values);
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
