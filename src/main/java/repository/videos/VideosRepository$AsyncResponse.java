/*
 * Callback for the loaded videos as a raw ArrayList, or a failure message.
 */
package repository.videos;

import java.util.ArrayList;

public interface VideosRepository$AsyncResponse {
        void onVideosLoaded(ArrayList videos);
        void onFailure(String message);
    }
