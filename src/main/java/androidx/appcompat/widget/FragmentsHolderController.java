package androidx.appcompat.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The app's fragment holder: shows one fragment
 * at a time in a container, keeps the shown fragments in order, and reports each change to its
 * listener.
 */
public final class FragmentsHolderController {

    /** Told which fragment is shown after every change. */
    public interface FragmentListener {
        void onFragmentSelected(Fragment fragment);
    }

    public final FragmentManager a;
    public final int b;
    /** The fragment shown now. */
    public Object c;
    public final FragmentListener e;
    /** Fragments under the shown one, with their tags and titles, oldest first. */
    public final ArrayList<Fragment> f = new ArrayList<>();
    public final ArrayList<String> g = new ArrayList<>();
    public final ArrayList<String> h = new ArrayList<>();
    public String i;

    public FragmentsHolderController(FragmentManager fragmentManager, int containerId, FragmentListener listener) {
        this.a = fragmentManager;
        this.b = containerId;
        this.e = listener;
    }

    /** Shows fragment on top of the current one; j() goes back to the one under it. */
    public final void a(Fragment fragment, String tag, String title) {
        d(fragment, tag, title, true);
    }

    /**
     * Shows fragment in the container. With keep, the current fragment stays below it for j();
     * without, the fragments below are dropped.
     */
    public final void d(Fragment fragment, String tag, String title, boolean keep) {
        if (keep && c instanceof Fragment) {
            f.add((Fragment) c);
            g.add(((Fragment) c).getTag());
            h.add(i);
        } else if (!keep) {
            f.clear();
            g.clear();
            h.clear();
        }
        show(fragment, tag, title);
    }

    /** Goes back to the fragment under the shown one; false when there is none. */
    public final boolean j() {
        if (f.isEmpty()) {
            return false;
        }
        int last = f.size() - 1;
        Fragment previous = f.remove(last);
        String tag = g.remove(last);
        String title = h.remove(last);
        show(previous, tag, title);
        return true;
    }

    public void show(Fragment fragment, String tag, String title) {
        a.beginTransaction().replace(b, fragment, tag).commitAllowingStateLoss();
        c = fragment;
        i = title;
        if (e != null) {
            e.onFragmentSelected(fragment);
        }
    }
}
