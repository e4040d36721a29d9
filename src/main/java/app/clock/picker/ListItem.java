/*
 * Mutable clock row data, filled by ClockLoadTask and read when binding and opening.
 */
package app.clock.picker;

public final class ListItem {
    public int dialResId;
    public boolean locked;
    public String suffix;
    public int index;
    public int sizePx;
    public int styleType;
}
