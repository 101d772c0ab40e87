/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the sign-in and account endpoints, over the seed's
 * "signin" data.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class SignInEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        switch (path) {
            default:
                return null;
        }
    }

    /** A refusal in the keys the app's reader of that endpoint parses: lowercase "status" and the text under [key]. */
    static JSONObject refused(int status, String key, String message) throws JSONException {
        return new JSONObject().put("status", status).put(key, message);
    }
}
