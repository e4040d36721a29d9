/*
 * Holds two shared integer identifier arrays, one with a single entry and one with thirteen,
 * exposed as public constants of this package.
 */
package app.colorpicker;

public abstract class AttrIds {

    public static final int[] singleAttrIds = new int[]{
            2130969244
    };

    public static final int[] attrIds = new int[]{
            2130968674,
            2130968675,
            2130968751,
            2130969033,
            2130969254,
            2130969440,
            2130969441,
            2130969658,
            2130969659,
            2130969660,
            2130969661,
            2130969662,
            2130970054,
    };
}
