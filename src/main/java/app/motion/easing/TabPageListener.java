/*
 * When the pager settles on a page, selects the tab for that item's position and shows the item's
 * name in the holder's text view. The carousel's tab listener is removed around the selection, so
 * TabSelectListener does not move the pager to a different page in response.
 */
package app.motion.easing;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import data.ElencoData;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class TabPageListener extends OnPageChangeCallback {
    public final CarrosselView carousel;
    public final com.google.crypto.tink.g_2 tabHolder;

    public TabPageListener(CarrosselView carousel, com.google.crypto.tink.g_2 tabHolder) {
        this.carousel = carousel;
        this.tabHolder = tabHolder;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Indexes carousel.items, the same list the pager's adapter holds, so position matches the
        // item on screen.
        ElencoData data = (ElencoData) this.carousel.items.get(position);
        ((TabLayout) tabHolder.b).removeOnTabSelectedListener(carousel.pageListener);
        // The tab index is the item's pos minus 1. A null item or a missing tab throws here and is
        // only logged, and the listener is re-added either way.
        try {
            ((TabLayout)tabHolder.b).getTabAt(data.getPos() - 1).select();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ((TabLayout)tabHolder.b).addOnTabSelectedListener(carousel.pageListener);
        // A null item already threw inside the try, so only the text update is skipped here.
        if (data != null) {
            ((TextView) tabHolder.d).setText(data.getNome());
        }
    }
}
