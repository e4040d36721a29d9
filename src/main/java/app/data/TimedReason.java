/*
 * Immutable pairing of a long timestamp with a Reason value.
 */
package app.data;

public final class TimedReason {
    public final long timestamp;
    public final Reason reason;

    public TimedReason(long j, Reason reason) {
        this.timestamp = j;
        this.reason = reason;
    }
}
