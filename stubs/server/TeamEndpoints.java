/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the team, matches and athletes endpoints, over the seed's
 * "team" data.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class TeamEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        switch (path) {
            default:
                return null;
        }
    }
}
