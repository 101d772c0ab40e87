/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the home shell, side menu, notifications, takeovers, tickets, museum, web and settings endpoints, over the seed's
 * "home" data.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class HomeEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        switch (path) {
            default:
                return null;
        }
    }
}
