/*
 * A constant array of thirteen attribute ids, shared through one static field.
 */
package theme;

public abstract class ThemeAttrs {
    public static final int[] ATTRIBUTE_IDS = {16843071, 16843072, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751,
            2130968752, 2130968917, 2130968918, 2130968920, 2130968921, 2130968923};
}
