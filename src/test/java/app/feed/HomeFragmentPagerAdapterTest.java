/*
 * Checks that the home pager adapter adds the page the pager turns to and makes it the current
 * page. It also checks that the dynamic-height pager then measures from that page's view. The
 * adapter is fed a list of fragment wrappers. The test builds a real activity, places the pager in
 * it and hands over two plain fragments. After each step it drains the main looper so that
 * fragment transactions and layout have run before the asserts.
 */
package app.feed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

import view.DynamicHeightViewPager;

/** The pager adapter of the athlete screens, on the fragment pager stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentPagerAdapterTest {

    /**
     * Public and static so the fragment manager can recreate it through its no-argument
     * constructor; its bare View gives the pager a page view to measure.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            return new View(inflater.getContext());
        }
    }

    @Test
    public void turningToAPageAddsItsFragmentAndTheShownPageSetsThePagerHeight() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicHeightViewPager pager = new DynamicHeightViewPager(activity, null);
        // A fragment pager adds its fragments into the container by id, so the pager needs one
        // before the adapter is set.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(new Page());
        pages.add(new Page());
        // The pages come as the athlete screen gives them: each fragment with its title in a FragmentDataList.
        ArrayList<app.photo.FragmentDataList> items = new ArrayList<>();
        for (Fragment page : pages) {
            items.add(new app.photo.FragmentDataList(new data.FragmentData(page, "")));
        }
        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(activity.getSupportFragmentManager(), items);
        pager.setAdapter(adapter);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        pager.setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pages.get(1).isAdded());
        assertSame(pages.get(1), adapter.currentFragment);
        assertSame(pages.get(1).getView(), pager.heightSourceView);
    }
}
