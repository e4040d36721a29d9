package app.base;

public abstract class SortableBase implements Comparable {
    /** Default mode. */
    public static final int defaultMode;

    static {
        // Setting this also loads ClockStyle, which runs its static setup.
        defaultMode = 0;
        // reads ClockStyle's default, which also loads that class
        int style = ClockStyle.defaultStyle;
    }
}
