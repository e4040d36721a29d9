/*
 * Keeps the given clock and starts with an empty map of entries; the context argument is not
 * stored.
 */
package storage;

import android.content.Context;

import java.util.HashMap;

import app.time.Clock;

public final class EventStorage {
    public final Clock clock;
    public final HashMap entries = new HashMap();

    public EventStorage(Context appContext, Clock clock) {
        this.clock = clock;
    }
}
