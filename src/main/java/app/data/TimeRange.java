/*
 * Mutable start and end longs, both zero until assigned.
 */
package app.data;

public final class TimeRange {
    public long start;
    public long end;
}
