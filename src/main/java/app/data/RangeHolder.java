/*
 * Wraps a single LongRange in a final field set by the constructor.
 */
package app.data;

public final class RangeHolder {
    public final LongRange range;

    public RangeHolder(LongRange longRange) {
        this.range = longRange;
    }
}
