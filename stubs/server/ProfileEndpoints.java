/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the profile, photo, member card, member program, premium and badges endpoints, over the seed's
 * "profile" data.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        switch (path) {
            default:
                return null;
        }
    }
}
