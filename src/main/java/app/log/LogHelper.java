package app.log;

import android.util.Log;

/**
 * Debug log lines of the form "<label><value>", as the remote-config listener writes them.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logBoolean(StringBuilder label, boolean value, String tag) {
        label.append(value);
        Log.d(tag, label.toString());
    }

    public static void logInt(StringBuilder label, int value, String tag) {
        label.append(value);
        Log.d(tag, label.toString());
    }
}
