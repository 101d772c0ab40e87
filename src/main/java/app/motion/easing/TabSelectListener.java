/*
 * Moves the carousel's pager when a tab is chosen. The first tab always goes to page 0. Any other
 * tab is matched by its text to a position name, and the pager goes to the first item with that
 * position id. Nothing happens when the item list is null or no item matches.
 */
package app.motion.easing;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import data.ElencoData;
import data.ElencoPosData;

import java.util.List;
import java.util.Objects;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final CarrosselView carousel;

    public TabSelectListener(CarrosselView carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (this.carousel.items == null) return;
        int pos = 0;
        // Tab 0 goes straight to page 0 without any name lookup.
        if(tab.getPosition() != 0){
            CharSequence text = tab.getText();
            // A tab with no text throws NullPointerException here.
            Objects.requireNonNull(text);
            String title = text.toString();
            List<ElencoPosData> poss = this.carousel.positions;
            // Id of the position whose name matches the tab title
            int posID = -1;
            // The first position whose name equals the tab text wins; with no match posID stays
            // -1.
            for (ElencoPosData position : poss) {
                if (position.getNome().equals(title)) {
                    posID = position.getId();
                    break;
                }
            }
            List<ElencoData> item = this.carousel.items;
            // First item in that position
            pos = -1;
            // Items are in the sorted order set by CarrosselView, so this finds the earliest page
            // for the position.
            for (int i = 0; i < item.size(); i++) {
                if (item.get(i).getPos() == posID) {
                    pos = i;
                    break;
                }
            }
            // With no matching item, pos stays -1 and the pager stays where it is.
            if(pos != -1){
                ((ViewPager2) this.carousel.views.c).setCurrentItem(pos);
            }
        }else{
            ((ViewPager2) this.carousel.views.c).setCurrentItem(0);
        }
    }
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
