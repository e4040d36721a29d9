/*
 * Static helpers: one lets an activity show over the lock screen, one builds a class loader that
 * searches the given dex path before its parent, and one does nothing.
 */
package app.util2;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityUtils {
    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void doNothing() {

    }

    public static DelegateLastClassLoader createDelegateClassLoader(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }
}
