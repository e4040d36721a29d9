/*
 * Mutable record of a timestamp and a reason; passing 2 makes reason an empty ArrayList, and any
 * other int sets timestamp 0 and REASON_UNKNOWN.
 */
package app.data;

import java.util.ArrayList;

public final class StateRecord {
    public long timestamp;
    public Object reason;

    public StateRecord(int i) {
        if (i != 2) {
            this.timestamp = 0L;
            this.reason = Reason.REASON_UNKNOWN;
        } else {
            this.reason = new ArrayList();
        }
    }

    public StateRecord() {
    }
}
