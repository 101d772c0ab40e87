/*
 * Callback that hands the loaded badges over as a raw ArrayList.
 */
package repository.badges;

import java.util.ArrayList;

public interface BadgeRepository$AsyncResponse {
        void onBadgesLoaded(ArrayList badges);
    }
