/*
 * Lists three priority levels in the order DEFAULT, VERY_LOW, HIGHEST, which sets their ordinals
 * 0, 1 and 2.
 */
package app.event;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;
}
