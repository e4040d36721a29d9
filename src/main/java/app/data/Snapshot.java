/*
 * Bundles a header pair of longs, a list of items, a range holder and a label into final
 * references set by the constructor.
 */
package app.data;

import java.util.Collections;
import java.util.List;

import alarm.AlarmDao;

public final class Snapshot {
    public static final int defaultCode;
    public final LongPair header;
    public final List items;
    public final RangeHolder range;
    public final String label;

    public Snapshot(LongPair longPair, List list, RangeHolder rangeHolder, String label) {
        this.header = longPair;
        this.items = list;
        this.range = rangeHolder;
        this.label = label;
    }

    static {
        // Loading the class runs this block, which sets defaultCode to 0 and constructs an
        // AlarmDao with argument 2.
        defaultCode = 0;
        Collections.unmodifiableList((List) new AlarmDao(2).data);
    }
}
