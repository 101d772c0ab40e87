/*
 * Holds three constant int arrays, of four, two and two values, with no behavior.
 */
package app.callbacks;

public abstract class AttrIds {
    public static final int[] ATTRS_FIRST = new int[]{2130968658, 2130969412, 2130969559, 2130969562};
    public static final int[] ATTRS_SECOND = new int[]{2130968978, 2130969579};
    public static final int[] ATTRS_THIRD = new int[]{2130969004, 2130969006};

}
