/*
 * Builds a carousel with tabs and horizontal pages: one tab per position record and one page per
 * item whose position has a tab. The constructor sorts both lists in place, removes unmatched
 * items from the caller's item list, and gives that same list to the pager adapter, so page
 * indices and this.items stay aligned. TabSelectListener moves the pager when a tab is picked.
 * TabPageListener selects the matching tab and shows the item's name when the page changes. Both
 * use the one pageListener instance, which lets the page callback pause tab handling.
 */
package app.motion.easing;

import app.compose.internal.SortComparator;
import app.player.ActivityViews;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.extractor.text.SharedCallbackDispatch;
import androidx.viewpager2.widget.ViewPager2;

import app.cashback.ClickDispatcher;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiTypeAdapter;

import com.google.android.material.tabs.TabLayout;

import data.ElencoData;
import data.ElencoPosData;

import fragments.TeamCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cashback.MultiCallback;


import viewpresenter.CarrosselElencoPresenter$Listener;

public final class CarrosselView extends ActivityViews {
    /**
     * TabPageListener removes and re-adds this exact instance, so it must be the one registered on
     * the tabs.
     */
    public final TabSelectListener pageListener = new TabSelectListener(this);
    public final int visibleCount;
    public final List items;
    public final List positions;
    public final CarrosselElencoPresenter$Listener listener;
    /**
     * Page shown first; -1 leaves the pager on its default page.
     */
    public int selectedIndex;
    /**
     * Filled in the constructor: a is the inflated root, b the TabLayout, c the ViewPager2 and d
     * the TextView that shows the current item's name.
     */
    public final com.google.crypto.tink.g_2 views;

    public CarrosselView(FragmentActivity data, ViewGroup container, int visibleCount, int selectedIndex, List items, List<ElencoPosData> positions, TeamCallbacks listener) {
        super(11, false);
        this.data = data;
        this.visibleCount = visibleCount;
        this.items = items;
        this.positions = positions;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        container.removeAllViews();

        View inflated = LayoutInflater.from((Activity) this.data).
                inflate(2131558617, container, false);
        com.google.crypto.tink.g_2 holder = new com.google.crypto.tink.g_2();
        holder.a = inflated;
        ImageView logoView = (ImageView) inflated.findViewById(2131361905);
        holder.b = (TabLayout) inflated.findViewById(2131362794);
        View areaView = (ImageButton) inflated.findViewById(2131363166);
        View areaView2 = (ImageButton) inflated.findViewById(2131362636);
        holder.c = (ViewPager2) inflated.findViewById(2131362597);
        holder.d = (TextView) inflated.findViewById(2131362556);
        this.views = holder;
        areaView.setOnClickListener(new ClickDispatcher(this.views, 19));
        areaView2.setOnClickListener(new DispatchingClickListener(20, this, this.views));

        ((TabLayout) holder.b).removeAllTabs();

        // Sorts the caller's positions list in place; the tab order follows this sort.
        Collections.sort(positions, new SortComparator(28));

        // Only the first tab added is selected, since the tab count is 0 only then. The tab
        // listener is added after this loop, so that selection does not move the pager.
        for (ElencoPosData pos : positions) {
            TabLayout.Tab tab = ((TabLayout) holder.b).newTab();
            tab.setText(pos.getNome());
            ((TabLayout) holder.b).addTab(tab, ((TabLayout) holder.b).getTabCount() == 0);
        }

        ((TabLayout) holder.b).addOnTabSelectedListener(pageListener);

        // Drop items whose position has no tab
        List<ElencoData> itemList = this.items;
        // After remove(i) the next item shifts into slot i, so i-- makes the loop test it. This
        // changes the caller's list, which is also this.items.
        for (int i = 0; i < itemList.size(); i++) {
            int pos = ((ElencoData) itemList.get(i)).getPos();
            int index = -1;
            for (int j = 0; j < positions.size(); j++) {
                if (((ElencoPosData) positions.get(j)).getId() == pos) {
                    index = ((ElencoPosData) positions.get(j)).getId();
                    break;
                }
            }
            if (index == -1) {
                itemList.remove(i);
                i--;
            }
        }
        // Sorted after filtering, so the adapter receives only matched items in this order.
        Collections.sort(itemList, new SortComparator(29));

        Activity activity = (Activity) this.data;
        SharedCallbackDispatch callback = new SharedCallbackDispatch(this, 26);
        MultiTypeAdapter adapter = new MultiTypeAdapter(7);
        adapter.secondary = activity;
        // The adapter gets the same list object as this.items, which TabPageListener and
        // TabSelectListener index by page position.
        adapter.items = itemList;
        adapter.listener = callback;
        ViewPager2 viewPager = (ViewPager2) holder.c;
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one built.
        viewPager.setOffscreenPageLimit(3);
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        viewPager.setOrientation(0);

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) this.data).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
        // Integer math: a 1080 px wide display gives 1080*70/100 = 756.
        int pageWidth = metrics.widthPixels * 70 / 100;

        float[] pageOffset = {-1.0F};
        viewPager.setPageTransformer(new MultiCallback(pageWidth, pageOffset));
        TabPageListener pageCallback = new TabPageListener(this, holder);
        // Registered before the starting page is set below, so the callback can react to that
        // jump.
        viewPager.registerOnPageChangeCallback(pageCallback);

        int startIndex = this.selectedIndex;
        if (startIndex != -1) {
            // Raises the same IllegalStateException that ViewPager2 requires during a fake drag,
            // before the jump is tried.
            if (viewPager.isFakeDragging()) {
                throw new IllegalStateException("Cannot change current item when "
                        + "ViewPager2 is fake dragging");
            }
            // false jumps straight to the page with no smooth scroll.
            viewPager.setCurrentItem(startIndex, false);
        }

        // The root is added only after the tabs, adapter and callbacks are set up.
        container.addView((View) this.views.a);
    }
}
