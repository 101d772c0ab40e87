package adapter;

import data.VideosHomeData;

/**
 * The home videos list (shown by app.adapter.ItemAdapter); holds the callback its rows report to.
 */
public final class AdapterHomeVideos {

    /** Told which video a row was tapped for. */
    public interface Listener {
        void onVideoClick(VideosHomeData video);
    }
}
