package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Looks up a view among the children of a bound layout's root. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The child of root (searched depth first) with this id, or null when root holds none. */
    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
