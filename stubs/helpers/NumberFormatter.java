// Stands in for androidx viewbinding's ViewBindings under the name the code gives it (helpers.NumberFormatter); the
// real ViewBindings does the lookup.
package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
