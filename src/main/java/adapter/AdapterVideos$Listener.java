package adapter;

import data.VideosData;

/**
 * Callback of the videos list (app.feed.VideoListAdapter): told which video was tapped.
 */
public interface AdapterVideos$Listener {
    void onVideoClick(VideosData video);
}
