/*
 * Holds a fixed, shared array of nine int attribute ids in a set order.
 */
package app.indicator;

public abstract class IndicatorAttrs {
    public static final int[] attrIds = {2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857};
}
