package config;

import android.content.Context;

/**
 * Part of the Remote Config stand-in: the Remote Config component of the FirebaseApp, which
 * holds the default Remote Config instance.
 */
public final class RemoteConfigRegistrar {
    private final Context context;
    private RemoteConfigClient defaultClient;

    public RemoteConfigRegistrar(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient getDefault() {
        if (defaultClient == null) {
            defaultClient = new RemoteConfigClient(context);
        }
        return defaultClient;
    }
}
