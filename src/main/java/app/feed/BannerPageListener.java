package app.feed;

import android.view.ViewGroup;

import app.adapter.DispatchingClickListener;

import data.BannerData;

import pager.BannerAdapter$Listener;

/**
 * The home banner pager's listener: a tapped banner opens as the home list's banners do
 * (DispatchingClickListener kind 9), and the pager grows to the tallest page built so far.
 */
public final class BannerPageListener implements BannerAdapter$Listener {
    public final HomeAdapter adapter;
    public final HomeItemHolder holder;

    public BannerPageListener(HomeAdapter adapter, HomeItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onBannerClick(BannerData bannerData) {
        new DispatchingClickListener(9, this.adapter, bannerData).onClick(this.holder.bannerPager);
    }

    @Override
    public final void onBannerPageSelected(int height) {
        ViewGroup.LayoutParams params = this.holder.bannerPager.getLayoutParams();
        if (params != null && height > params.height) {
            params.height = height;
            this.holder.bannerPager.requestLayout();
        }
    }
}
