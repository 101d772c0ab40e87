/*
 * Callbacks from a banner pager: a banner was clicked, or a page position was selected.
 */
package pager;

import data.BannerData;

public interface BannerAdapter$Listener {

    void onBannerClick(BannerData bannerData);

    void onBannerPageSelected(int position);

}
