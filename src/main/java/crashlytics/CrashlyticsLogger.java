/*
 * Shared logger that writes under one fixed tag and filters messages by Android log level.
 */
package crashlytics;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger instance;

    static {
        instance = new CrashlyticsLogger();
    }

    public final boolean isLoggable(final int n) {
        // Levels from 4 (INFO) up always pass, and lower ones only if enabled for the tag:
        // warnings (5) always log, while debug (3) and verbose (2) need Log.isLoggable to allow
        // them.
        return 4 <= n || Log.isLoggable("FirebaseCrashlytics", n);
    }

    public final void logDebug(final String s) {
        if (this.isLoggable(3)) {
            Log.d("FirebaseCrashlytics", s, null);
        }
    }

    public final void logVerbose(final String s) {
        if (this.isLoggable(2)) {
            Log.v("FirebaseCrashlytics", s, null);
        }
    }

    public final void logWarning(final String s, final Exception ex) {
        if (this.isLoggable(5)) {
            Log.w("FirebaseCrashlytics", s, ex);
        }
    }
}
