/*
 * Click handler for a banner page that passes its BannerData to the owning adapter's listener.
 * Both action values run the same call. The listener is read at click time, so it must be set on
 * the adapter before a click, or the call throws NullPointerException.
 */
package app.pager;

import android.view.View;

import data.BannerData;

public final class BannerClickListener implements View.OnClickListener {
    public final int action;
    public final BannerPagerAdapter owner;
    public final BannerData banner;

    public BannerClickListener(BannerPagerAdapter owner, BannerData banner, int action) {
        this.action = action;
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                owner.listener.onBannerClick(banner);
                return;
            default:
                owner.listener.onBannerClick(banner);
                return;
        }
    }
}
