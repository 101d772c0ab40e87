/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the quiz, predictions, ranking, surveys, opt-in and line-up endpoints, over the seed's
 * "games" data.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class GamesEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        switch (path) {
            default:
                return null;
        }
    }
}
