/*
 * Chooses one process-wide RandomSource once, at class initialization, and also keeps a shared
 * SerialRandomHolder instance.
 */
package app.random;

import jdkrandom.CurrentThreadRandomSource;
import platform.SdkVersion;

public abstract class RandomHolder {
    public static final SerialRandomHolder serialHolder = new SerialRandomHolder();

    // Below SDK 34 a thread-local fallback source is used
    static {
        Integer num = SdkVersion.sdkInt;
        // A null sdkInt takes the CurrentThreadRandomSource branch, the same as level 34 or above.
        instance = num != null && num.intValue() < 34 ? new ThreadRandomSource() : new CurrentThreadRandomSource();
    }

    public static final RandomSource instance;
}
