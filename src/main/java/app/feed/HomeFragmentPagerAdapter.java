/*
 * Serves a list of fragment entries to a pager. Each entry is a FragmentDataList whose first item
 * supplies the fragment, and c() reports the list size. i(...) records the shown fragment and,
 * when the container is a DynamicHeightViewPager, points heightSourceView at that fragment's view
 * and requests a layout. It then moves menu visibility and either lifecycle state or user-visible
 * hints from the fragment stored in g to the new one.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o0_2;

import java.util.ArrayList;
import java.util.List;

import view.DynamicHeightViewPager;

public final class HomeFragmentPagerAdapter extends o0_2 {

    public final List fragments;
    public int currentPosition = 0;
    public Fragment currentFragment;

    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page comes as a FragmentDataList holding the fragment and its title.
        return ((data.FragmentData) ((app.photo.FragmentDataList) fragments.get(position)).items.get(0)).getFragment();
    }

    @Override
    public int d() {
        return -2;
    }

    /**
     * The given list is stored by reference, so later changes to it change the page count.
     */
    public HomeFragmentPagerAdapter(FragmentManager fm, ArrayList frags){
        super(fm);
        this.fragments = frags;
    }

    @Override
    public void i(ViewGroup container, int position, Object object) {

        if (this.currentFragment != object) {
            this.currentFragment = ((Fragment) object);
        }
        // The pager is reworked when the position changed, or when the pager's height source is
        // not this fragment's view.
        if(position != currentPosition || (container instanceof DynamicHeightViewPager
                && ((DynamicHeightViewPager) container).heightSourceView != ((Fragment) object).getView())) {
            if (container instanceof DynamicHeightViewPager) {
                Fragment fragment = (Fragment) object;
                DynamicHeightViewPager pager = (DynamicHeightViewPager) container;
                // The fragment's view can be null before it is created. currentPosition then stays
                // unchanged, so the check runs again on the next call.
                if(fragment.getView() != null) {
                    currentPosition = position;
                    pager.heightSourceView = fragment.getView();
                    pager.requestLayout();
                }
            }
        }

        Fragment fragment = (Fragment)object;

        // This block runs only when the object differs from the fragment stored in g, and it ends
        // by storing the new one there.
        if (fragment != this.g) {

            int mBehavior = this.c;
            FragmentManager fragmentManager = this.b_3;

            Fragment m2fragment = this.g;

            if (m2fragment != null) {
                m2fragment.setMenuVisibility(false);
                // When c is 1, d is created lazily and the outgoing fragment is passed to d.k with
                // STARTED; otherwise it gets a false user-visible hint.
                if (mBehavior == 1) {
                    if (this.d == null) {
                        this.d = new androidx.fragment.app.a_2(fragmentManager);
                    }
                    this.d.k(this.g, androidx.lifecycle.Lifecycle.State.STARTED);
                } else {
                    this.g.setUserVisibleHint(false);
                }

            }

            fragment.setMenuVisibility(true);

            // The incoming fragment goes through the same two paths, receiving RESUMED or a true
            // hint.
            if (mBehavior == 1) {
                if (this.d == null) {
                    this.d = new androidx.fragment.app.a_2(fragmentManager);
                }
                this.d.k(fragment, androidx.lifecycle.Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }


            this.g = fragment;

        }
    }
}
