/*
 * Keeps a fixed two-way mapping between Priority constants and small integers. The static block
 * fills it once, and toValue and fromValue read it. Each lookup throws rather than returning a
 * fallback when no mapping exists.
 */
package R;

import app.event.Priority;
import app.util.DateFormatHelper;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {

    public static final SparseArray valueToPriority = new SparseArray<>();
    public static final HashMap priorityToValue = new HashMap<>();
    
    static {
        // Three pairs are registered: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is 2.
        priorityToValue.put(Priority.DEFAULT, Integer.valueOf(0));
        priorityToValue.put(Priority.VERY_LOW, Integer.valueOf(1));
        priorityToValue.put(Priority.HIGHEST, Integer.valueOf(2));
        // The reverse table is built from the forward one, so a pair added above is found by both
        // lookups. SparseArray.append still files a key correctly when HashMap iteration yields
        // keys out of order.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            valueToPriority.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }

    /**
     * A Priority absent from the map, or null, gives IllegalStateException instead of a default
     * value.
     */
    public static int toValue(Priority priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value ".concat(String.valueOf(priority)));
        }
        return num.intValue();
    }

    /**
     * For example, fromValue(1) returns VERY_LOW, while fromValue(3) has no entry and throws
     * IllegalArgumentException.
     */
    public static Priority fromValue(int i) {
        Priority priority = (Priority) valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(DateFormatHelper.concatWithInt("Unknown Priority for value ", i));
    }
}
