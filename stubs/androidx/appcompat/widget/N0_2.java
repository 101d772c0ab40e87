// Stands in for appcompat's ThemeUtils under its shrunk name N0_2: the state sets (b disabled, c focused,
// d pressed, e checked, f empty) and the theme colour look-ups (b = getDisabledThemeAttrColor,
// c = getThemeAttrColor, d = getThemeAttrColorStateList); the real ThemeUtils does the work.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;

public final class N0_2 {
    public static final int[] b = ThemeUtils.DISABLED_STATE_SET;
    public static final int[] c = ThemeUtils.FOCUSED_STATE_SET;
    public static final int[] d = ThemeUtils.PRESSED_STATE_SET;
    public static final int[] e = ThemeUtils.CHECKED_STATE_SET;
    public static final int[] f = ThemeUtils.EMPTY_STATE_SET;

    private N0_2() {
    }

    public static int b(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    public static int c(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    public static ColorStateList d(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }
}
