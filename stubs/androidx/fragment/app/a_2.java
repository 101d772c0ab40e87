// Stand-in for fragment's BackStackRecord under its shrunk name androidx.fragment.app.a_2: a transaction on a
// FragmentManager. Each step goes to a real FragmentTransaction begun on that manager.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /** Caps the fragment's lifecycle at the given state (setMaxLifecycle). */
    public void k(Fragment fragment, Lifecycle.State state) {
        transaction.setMaxLifecycle(fragment, state);
    }
}
