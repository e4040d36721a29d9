package core;

import android.content.Context;

import config.RemoteConfigRegistrar;

/**
 * Stand-in for FirebaseApp (Firebase is not served), reduced to what the splash uses: the default
 * app, started by FirebaseInitProvider, whose components hold the Remote Config stand-in.
 */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;
    public final Context context;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        this.context = context;
        componentRuntime.register(RemoteConfigRegistrar.class, new RemoteConfigRegistrar(context));
    }

    /** A new application object means a new process (under Robolectric, one per test). */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        if (defaultApp == null || defaultApp.context != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    /** The stand-in app is never deleted. */
    public void checkNotDeleted() {
    }
}
