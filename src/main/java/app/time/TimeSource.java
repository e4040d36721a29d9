/*
 * Clock whose mode picks the time base: mode 0 reads milliseconds since boot, counting time
 * asleep, and any other mode reads wall-clock milliseconds since the epoch.
 */
package app.time;

import android.os.SystemClock;

public final class TimeSource implements Clock {
    public final int mode;

    public TimeSource(int mode) {
        this.mode = mode;
    }

    @Override // app.time.Clock
    public final long now() {
        switch (mode) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
