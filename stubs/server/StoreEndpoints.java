/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the coin store, team store and cashback endpoints, over the seed's
 * "store" data.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class StoreEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        switch (path) {
            default:
                return null;
        }
    }
}
