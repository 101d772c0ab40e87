/*
 * Stand-in for the app's HTTP API server, which can't be had here. It serves, on 127.0.0.1, the endpoints the
 * app's requests call (`gb.ApiRequest`: JSON bodies, answers carrying "Status"), over data seeded from
 * `stubs/server/seed.json`: the version rules, accounts, sessions and push tokens, the lists the screens page
 * through, and the takeovers (full-screen announcements) shown at a step. The app is pointed at it by the `app.api.base` system property (see app.photo.ApiConfig).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiServer {
    private final HttpServer http;
    private final JSONObject data;
    private final AtomicInteger nextSession = new AtomicInteger(1);
    /** Open sessions by id, each holding the device and the user id. */
    public final Map<Integer, JSONObject> sessions = new HashMap<>();
    /** Push tokens by device (the requests' User-Agent), with whether pushes are allowed. */
    public final Map<String, JSONObject> pushTokens = new HashMap<>();
    /** Every request served, as "METHOD path", so a caller can see what the app asked for. */
    public final List<String> served = new ArrayList<>();
    /** The X-SMApiKey header of the request being answered: it carries the app's session token. */
    private String apiKey;
    /** The request being answered (its headers) and its body's bytes, for an area that reads more than a JSON body. */
    HttpExchange exchange;
    byte[] rawBody;
    /** Each area's endpoints, asked in turn for a path the core doesn't serve. */
    private final List<Endpoints> areas = List.of(new SignInEndpoints(), new HomeEndpoints(), new MediaEndpoints(),
            new GamesEndpoints(), new TeamEndpoints(), new StoreEndpoints(), new ProfileEndpoints());

    private ApiServer(JSONObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the given port (0 picks a free one) over a copy of the seed data. */
    public static ApiServer start(Path seed, int port) throws IOException, JSONException {
        return new ApiServer(new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)), port);
    }

    /** The seed file: `stubs/server/seed.json` from the repository root or from a module folder below it. */
    public static Path defaultSeed() {
        Path path = Path.of("stubs/server/seed.json");
        return Files.exists(path) ? path : Path.of("../stubs/server/seed.json");
    }

    /** The base URL the app's requests are built on; its API paths sit under "api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The data the server answers from; a caller may change it (e.g. the version rules) between requests. */
    public JSONObject data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        // The app's paths sit under "api/", possibly with the API version the version answer names ("api/v1/...").
        path = path.replaceFirst("^api/", "").replaceFirst("^v\\d+/", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JSONObject body = new JSONObject();
        Object answer;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            if (!text.isEmpty() && text.trim().startsWith("{")) {
                body = new JSONObject(text);
            }
            synchronized (this) {
                served.add(exchange.getRequestMethod() + " " + path);
                apiKey = exchange.getRequestHeaders().getFirst("X-SMApiKey");
                this.exchange = exchange;
                rawBody = raw;
                answer = route(path, query, body, exchange.getRequestHeaders().getFirst("User-Agent"));
            }
        } catch (JSONException e) {
            answer = status(400, "Bad request: " + e.getMessage());
        }
        // An area may answer with a file's bytes (a photo it keeps).
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String path, Map<String, String> query, JSONObject body, String device) throws JSONException {
        switch (path) {
            case "solsato/getSolsato":
                return takeovers(query);
            case "getVersion":
                return version(body);
            case "autenticacao/login":
                return login(body);
            case "fla_id/setData":
                return ssoSignIn(body);
            case "getPerfil":
            case "autenticacao/get/usuario":
                return profile(body);
            case "setUserApns":
                return setPushToken(body, device);
            case "setEndSession":
                return endSession(body);
            default:
                for (Endpoints area : areas) {
                    Object areaAnswer = area.answer(this, path, query, body, device);
                    if (areaAnswer != null) {
                        return areaAnswer;
                    }
                }
                JSONObject lists = data.getJSONObject("lists");
                if (lists.has(path)) {
                    return page(lists.getJSONObject(path), query);
                }
                return status(404, "Unknown endpoint " + path);
        }
    }

    /** Compares the app's version ("v") with the rules: blocked versions get 666, those below the minimum 425. */
    private JSONObject version(JSONObject device) throws JSONException {
        JSONObject rules = data.getJSONObject("version");
        String appVersion = device.optString("v", "");
        JSONObject answer;
        if (contains(rules.getJSONArray("blocked"), appVersion)) {
            answer = status(666, rules.getString("blockedMessage"));
        } else if (compareVersions(appVersion, rules.getString("minimum")) < 0) {
            answer = status(425, rules.getString("updateMessage"));
            answer.put("url", rules.getString("storeUrl"));
        } else {
            answer = status(200, "OK");
            // The API version the app puts in its base URL; the calls that end a session cut it off.
            answer.put("api", rules.optString("api", "v1"));
            int session = nextSession.getAndIncrement();
            JSONObject open = new JSONObject();
            open.put("device", device.optString("dev"));
            open.put("userId", device.optString("id"));
            sessions.put(session, open);
            answer.put("sId", session);
        }
        return answer;
    }

    /**
     * Signs in an account the single sign-on service vouched for (its id and e-mail): the user with that id or
     * e-mail, or a new user on a first access. Its public fields come back under "Object" with the sign-on id as
     * the bearer and a session token. An e-mail already linked to another sign-on id is refused with
     * "switch_account" (the app's reader takes "msg").
     */
    private JSONObject ssoSignIn(JSONObject account) throws JSONException {
        String ssoId = account.optString("id");
        String email = account.optString("email");
        if (ssoId.isEmpty()) {
            return SignInEndpoints.refused(400, "msg", data.getJSONObject("messages").getString("badLogin"));
        }
        JSONArray users = data.getJSONArray("users");
        JSONObject user = null;
        for (int i = 0; i < users.length() && user == null; i++) {
            JSONObject candidate = users.getJSONObject(i);
            if (ssoId.equals(candidate.optString("ssoId")) || candidate.getString("email").equalsIgnoreCase(email)) {
                user = candidate;
            }
        }
        if (user != null && !user.optString("ssoId", ssoId).equals(ssoId)) {
            return SignInEndpoints.refused(409, "msg", data.getJSONObject("signin").getString("otherSignOn"))
                    .put("switch_account", true);
        }
        if (user == null) {
            user = new JSONObject().put("id", SignInEndpoints.nextUserId(this)).put("nome", email).put("email", email);
            users.put(user);
        }
        user.put("ssoId", ssoId);
        JSONObject answer = signedIn(user);
        answer.getJSONObject("Object").put("bearer", ssoId);
        return answer;
    }

    /** Opens a session for the user: the user's answer with the session's id ("sId") and token. */
    public JSONObject signedIn(JSONObject user) throws JSONException {
        int session = nextSession.getAndIncrement();
        sessions.put(session, new JSONObject().put("userId", user.get("id")));
        JSONObject answer = userAnswer(user);
        answer.getJSONObject("Object").put("sId", session).put("token", "session-" + session);
        return answer;
    }

    /**
     * A 200 answer with the user's fields the app may see (not its password or sign-on id) under "Object"; an account
     * with a password has it masked as "senha", which tells the app that it signs in with one.
     */
    JSONObject userAnswer(JSONObject user) throws JSONException {
        JSONObject visible = new JSONObject(user.toString());
        if (visible.remove("password") != null) {
            visible.put("senha", "********");
        }
        visible.remove("ssoId");
        JSONObject answer = status(200, "OK");
        answer.put("Object", visible);
        return answer;
    }

    /**
     * The signed-in user of the request being answered: the user of the open session whose token ("session-N", as
     * signedIn issues it) the request's key carries; null when it carries none.
     */
    JSONObject sessionUser() throws JSONException {
        for (String part : String.valueOf(apiKey).split(":")) {
            JSONObject session = part.matches("session-\\d+") ? sessions.get(Integer.parseInt(part.substring(8))) : null;
            JSONArray users = data.getJSONArray("users");
            for (int i = 0; session != null && i < users.length(); i++) {
                if (users.getJSONObject(i).get("id").toString().equals(session.optString("userId"))) {
                    return users.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /** The profile of the user whose single sign-on id is the bearer the app sends; 401 for an unknown bearer. */
    private JSONObject profile(JSONObject request) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (!request.optString("bearer").isEmpty() && request.optString("bearer").equals(user.optString("ssoId"))) {
                return userAnswer(user);
            }
        }
        return status(401, data.getJSONObject("messages").getString("badSession"));
    }

    /** Signs in the account whose e-mail and password match; its public fields come back under "Object". */
    private JSONObject login(JSONObject credentials) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("email").equalsIgnoreCase(credentials.optString("email"))
                    && user.getString("password").equals(credentials.optString("password"))) {
                return signedIn(user);
            }
        }
        return SignInEndpoints.refused(401, "message", data.getJSONObject("messages").getString("badLogin"));
    }

    /** Keeps the device's push token ("apns") and whether it allows pushes ("allow" 1). */
    private JSONObject setPushToken(JSONObject body, String device) throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put("apns", body.optString("apns"));
        entry.put("allow", body.optInt("allow") == 1);
        pushTokens.put(String.valueOf(device), entry);
        return status(200, "OK");
    }

    /** Closes the session "sId"; 403 when no such session is open. */
    private JSONObject endSession(JSONObject body) {
        if (sessions.remove(body.optInt("sId", -1)) == null) {
            return status(403, "No such session");
        }
        return status(200, "OK");
    }

    /** The takeovers seeded for the step asked ("page"): a bare list, as the takeover service answers. */
    private JSONArray takeovers(Map<String, String> query) throws JSONException {
        JSONArray all = data.optJSONArray("takeovers");
        JSONArray step = new JSONArray();
        for (int i = 0; all != null && i < all.length(); i++) {
            if (String.valueOf(all.getJSONObject(i).optInt("page")).equals(query.get("page"))) {
                step.put(all.getJSONObject(i));
            }
        }
        return step;
    }

    /**
     * One page (the "page" parameter, from 1) of a list, after the optional "filter" parameter (matched against the
     * list's filter field); an empty page tells the app that paging has ended.
     */
    JSONObject page(JSONObject list, Map<String, String> query) throws JSONException {
        JSONArray items = list.getJSONArray("items");
        String filter = query.get("filter");
        JSONArray matching = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (filter == null || filter.isEmpty() || filter.equals(item.optString(list.optString("filterField")))) {
                matching.put(item);
            }
        }
        int size = list.optInt("pageSize", matching.length());
        int pageNumber = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        JSONArray page = new JSONArray();
        for (int i = (pageNumber - 1) * size; i < Math.min(matching.length(), pageNumber * size); i++) {
            page.put(matching.get(i));
        }
        JSONObject object = new JSONObject();
        object.put("itens", page);
        JSONObject answer = status(200, "OK");
        answer.put("Object", object);
        return answer;
    }

    static JSONObject status(int status, String message) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("Status", status);
            answer.put("Message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    private static boolean contains(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Compares dotted versions part by part as numbers ("4.9" < "4.53"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\."), right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parsePart(left[i]) : 0, r = i < right.length ? parsePart(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
