/*
 * Holds two long values, first and second, fixed at construction.
 */
package app.data;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long j, long j2) {
        this.first = j;
        this.second = j2;
    }
}
