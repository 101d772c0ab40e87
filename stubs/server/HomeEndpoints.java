/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the home shell, side menu, notifications, takeovers, tickets, museum, web and settings endpoints, over the seed's
 * "home" data.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        JSONObject home = server.data().getJSONObject("home");
        switch (path) {
            case "main/getMenu":
                return ok(new JSONObject().put("items", home.getJSONArray("menu")));
            case "getLink":
                // The page of a web tab (3 prizes, 4 TV).
                String link = home.getJSONObject("links").optString(query.getOrDefault("type", ""));
                return link.isEmpty() ? ApiServer.status(404, home.getString("noLink")) : ok(new JSONObject().put("url", link));
            case "getTickets":
                return ok(home.getJSONObject("tickets"));
            case "getNotificationHistory":
                return server.page(home.getJSONObject("notifications"), query);
            case "setVisualizouPush":
                return markRead(home, query.get("idPush"));
            case "setAllRead":
                return markRead(home, null);
            case "getMuseumHome":
                // The event hub's answer: lower-case "status" and "object".
                return new JSONObject().put("status", 200).put("object", home.getJSONObject("museum"));
            case "saveTracking":
            case "solsato/setTracks":
                // Each tracked event is kept (the takeovers' page views and clicks in the body).
                home.getJSONArray("tracked").put(new JSONObject().put("path", path).put("body", body));
                return ApiServer.status(200, "OK");
            default:
                return null;
        }
    }

    private static JSONObject ok(JSONObject object) throws JSONException {
        return ApiServer.status(200, "OK").put("Object", object);
    }

    /** Marks the notification with the push id as seen (every one when null); 404 for an unknown push. */
    private static JSONObject markRead(JSONObject home, String idPush) throws JSONException {
        JSONArray items = home.getJSONObject("notifications").getJSONArray("items");
        boolean found = false;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (idPush == null || idPush.equals(item.optString("idPush"))) {
                item.put("visualizou", 1);
                found = true;
            }
        }
        return found || idPush == null ? ApiServer.status(200, "OK") : ApiServer.status(404, "Unknown push " + idPush);
    }
}
