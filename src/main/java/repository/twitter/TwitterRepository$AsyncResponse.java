/*
 * Callback that hands TwitterRepository's timelineModels over as a raw ArrayList.
 */
package repository.twitter;

import java.util.ArrayList;

public interface TwitterRepository$AsyncResponse {
        void onTweetsLoaded(ArrayList timelineModels);
    }
