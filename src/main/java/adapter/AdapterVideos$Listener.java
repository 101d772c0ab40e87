package adapter;

import data.VideosData;

/**
 * Callback of the videos list (app.feed.VideoListAdapter): told which video was tapped, or which
 * category to open in full.
 */
public interface AdapterVideos$Listener {
    void onVideoClick(VideosData video);

    void openCategory(String categoryId, String categoryName);
}
