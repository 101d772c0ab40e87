/*
 * Callback that hands LastGamesRepository's loaded partidas over as a raw ArrayList.
 */
package repository.lastgames;

import java.util.ArrayList;

public interface LastGamesRepository$AsyncResponse {
        void onLastGamesLoaded(ArrayList partidas);
    }
