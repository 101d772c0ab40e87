/*
 * Callback that hands the loaded jogos from NextGamesRepository over as a PagedList.
 */
package repository.nextgames;

import model.paged.PagedList;

public interface NextGamesRepository$AsyncResponse {
        void onNextGamesLoaded(PagedList jogos);
    }
