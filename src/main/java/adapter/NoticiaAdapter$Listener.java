package adapter;

import data.BannerData;

/**
 * Callback of the news list (app.feed.NewsAdapter): a news card was tapped, or its last row was
 * bound.
 */
public interface NoticiaAdapter$Listener {
    void onBannerClick(BannerData bannerData);

    void onLoadMore();
}
