// Stands in for androidx.core's ViewCompat under its shrunk name z_2: c = requestApplyInsets.
package androidx.core.view;

import android.view.View;

public final class z_2 {
    private z_2() {
    }

    public static void c(View view) {
        if (view != null) ViewCompat.requestApplyInsets(view);
    }
}
