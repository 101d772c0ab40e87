/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the news, social timeline, videos and audio endpoints, over the seed's
 * "media" data.
 */
package server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MediaEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        JSONObject media = server.data().getJSONObject("media");
        switch (path) {
            case "getNoticiasCategorias":
                return items(media.getJSONArray("newsCategories"), "itens");
            case "getNoticia": {
                // The news page to open and the text that shares it.
                JSONObject news = find(server.data().getJSONObject("lists").getJSONObject("getNoticias").getJSONArray("items"), query);
                if (news == null) {
                    return ApiServer.status(404, media.getString("notFound"));
                }
                JSONObject page = new JSONObject().put("url", news.getString("url"))
                        .put("share", news.getString("titulo") + " " + news.getString("url"));
                return ApiServer.status(200, "OK").put("Object", page);
            }
            case "getTwitterPosts": {
                // The posts of the home asked for, newest first (ISO dates sort as text).
                java.util.List<JSONObject> posts = new java.util.ArrayList<>();
                JSONArray all = media.getJSONArray("posts");
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).optString("home").equals(query.get("home"))) {
                        posts.add(all.getJSONObject(i));
                    }
                }
                posts.sort((a, b) -> b.optString("date").compareTo(a.optString("date")));
                return items(new JSONArray(posts), "items");
            }
            case "getVideos": {
                JSONObject object = new JSONObject().put("categories", media.getJSONArray("videoCategories"))
                        .put("itens", media.getJSONArray("videos"));
                return ApiServer.status(200, "OK").put("Object", object);
            }
            case "getVideosCategoria": {
                // One category's videos, a page at a time; the app counts these pages from 0.
                JSONArray videos = media.getJSONArray("videos");
                JSONArray inCategory = new JSONArray();
                for (int i = 0; i < videos.length(); i++) {
                    if (videos.getJSONObject(i).optString("cat").equals(query.get("cat"))) {
                        inCategory.put(videos.getJSONObject(i));
                    }
                }
                int size = media.getInt("videosPageSize");
                int from = Math.max(0, Integer.parseInt(query.getOrDefault("page", "0"))) * size;
                JSONArray page = new JSONArray();
                for (int i = from; i < Math.min(inCategory.length(), from + size); i++) {
                    page.put(inCategory.get(i));
                }
                return items(page, "itens");
            }
            case "getVideo":
                return record(media.getJSONArray("videos"), query, media);
            case "getPlaylists":
                return server.page(new JSONObject().put("pageSize", media.getInt("playlistsPageSize"))
                        .put("items", media.getJSONArray("playlists")), query);
            case "getAudio":
                return record(media.getJSONArray("playlists"), query, media);
            default:
                return null;
        }
    }

    /** A 200 answer holding the list under the given key of its Object. */
    private static JSONObject items(JSONArray list, String key) throws JSONException {
        return ApiServer.status(200, "OK").put("Object", new JSONObject().put(key, list));
    }

    /** The record whose id the query names, as the answer's Object; 404 for an unknown id. */
    private static JSONObject record(JSONArray records, Map<String, String> query, JSONObject media) throws JSONException {
        JSONObject found = find(records, query);
        return found == null ? ApiServer.status(404, media.getString("notFound")) : ApiServer.status(200, "OK").put("Object", found);
    }

    private static JSONObject find(JSONArray records, Map<String, String> query) throws JSONException {
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).optString("id").equals(query.get("id"))) {
                return records.getJSONObject(i);
            }
        }
        return null;
    }
}
