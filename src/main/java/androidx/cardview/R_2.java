/*
 * Holds resource id tables for the cardview package: only styleable.a carries values, an array of
 * thirteen attribute ids, and the other four nested classes are empty.
 */
package androidx.cardview;

public final class R_2 {
    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a = {16843071, 16843072, 2130968793, 2130968794, 2130968795, 2130968797, 2130968798,
                2130968799, 2130968975, 2130968976, 2130968978, 2130968979, 2130968981};
    }
}
