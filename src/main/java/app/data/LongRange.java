/*
 * Holds start and end long values, set once by the constructor.
 */
package app.data;

public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
