package settings;

/**
 * Part of the Remote Config stand-in: the fetch settings (seconds).
 */
public final class RemoteConfigSettings {
    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchIntervalSeconds = 43200L;
}
