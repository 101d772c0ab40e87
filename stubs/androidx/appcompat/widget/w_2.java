// Stands in for appcompat's AppCompatDrawableManager under its shrunk name w_2: b is its default tint mode
// (SRC_IN) and c = getPorterDuffColorFilter, which the real AppCompatDrawableManager does.
package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class w_2 {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    private w_2() {
    }

    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return AppCompatDrawableManager.getPorterDuffColorFilter(color, mode);
    }
}
