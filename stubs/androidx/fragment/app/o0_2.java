// Stand-in for fragment's FragmentStatePagerAdapter under its shrunk name androidx.fragment.app.o0_2. Its subclass
// overrides the shrunk PagerAdapter members c (getCount), d (getItemPosition) and i (setPrimaryItem) and reads the
// fields b_3 (the manager), c (the behaviour: 1 caps pages by lifecycle, 0 uses visibility hints), d (the open
// transaction) and g (the shown fragment). Pages are the subclass's fragments (getItem), added to and removed from
// the pager through real fragment transactions; a removed page's state is saved and given back when it returns.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class o0_2 extends PagerAdapter {
    public final FragmentManager b_3;
    public final int c;
    public a_2 d;
    public Fragment g;
    private final ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    private final ArrayList<Fragment> pages = new ArrayList<>();

    public o0_2(FragmentManager fragmentManager) {
        this.b_3 = fragmentManager;
        this.c = 0;
    }

    /** The number of pages (getCount). */
    public abstract int c();

    /** Where an item now stands (getItemPosition). */
    public abstract int d();

    /** Called with the page now shown (setPrimaryItem). */
    public abstract void i(ViewGroup container, int position, Object object);

    /** The fragment for a page. */
    public abstract Fragment getItem(int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public int getItemPosition(Object object) {
        return d();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        i(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < pages.size() && pages.get(position) != null) {
            return pages.get(position);
        }
        if (d == null) {
            d = new a_2(b_3);
        }
        Fragment fragment = getItem(position);
        if (position < savedStates.size() && savedStates.get(position) != null) {
            fragment.setInitialSavedState(savedStates.get(position));
        }
        while (pages.size() <= position) {
            pages.add(null);
        }
        fragment.setMenuVisibility(false);
        if (c == 0) {
            fragment.setUserVisibleHint(false);
        }
        pages.set(position, fragment);
        d.transaction.add(container.getId(), fragment);
        if (c == 1) {
            d.transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (d == null) {
            d = new a_2(b_3);
        }
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        savedStates.set(position, fragment.isAdded() ? b_3.saveFragmentInstanceState(fragment) : null);
        if (position < pages.size()) {
            pages.set(position, null);
        }
        d.transaction.remove(fragment);
        if (fragment == g) {
            g = null;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (d != null) {
            a_2 transaction = d;
            d = null;
            transaction.transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
