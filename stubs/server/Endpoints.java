/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): one area's endpoints.
 */
package server;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** An area's endpoints: the answer to a path the area serves, or null for a path it doesn't. */
interface Endpoints {
    Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException;
}
