/*
 * Receives deep links and, whatever the destination, ids or url, only calls Logger2.log with an
 * empty argument array.
 */
package api2;

import com.garrevio.commons.http.DeeplinkHandler;

import logging.Logger2;

public final class AppDeeplinkHandler implements DeeplinkHandler {

    @Override
    public final void handleDeeplink(int destination, Integer id, Integer id2, String url) {
        Logger2.log(new Object[0]);
    }
}
