/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the sign-in and account endpoints, over the seed's
 * "signin" data (the server's texts, the guests and the recovery e-mails, which are kept in "sentMail", not sent) and
 * the shared "users".
 */
package server;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SignInEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        JSONObject signin = server.data().getJSONObject("signin");
        switch (path) {
            case "autenticacao/pularCadastro":
                return skip(server, body, signin);
            case "autenticacao/recuperaremail":
                return recover(server, body, signin);
            case "autenticacao/alterarsenha":
            case "autenticacao/excluirconta":
                return account(server, path, body, signin);
            default:
                return null;
        }
    }

    /** A refusal in the keys the app's reader of that endpoint parses: lowercase "status" and the text under [key]. */
    static JSONObject refused(int status, String key, String message) throws JSONException {
        return new JSONObject().put("status", status).put(key, message);
    }

    /** The user whose e-mail this is, or null. */
    static JSONObject userByEmail(ApiServer server, String email) throws JSONException {
        JSONArray users = server.data().getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optString("email").equalsIgnoreCase(email.trim())) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** Enters without an account: a device that passed reCAPTCHA gets a new guest user and a session. */
    private static JSONObject skip(ApiServer server, JSONObject body, JSONObject signin) throws JSONException {
        if (body.optString("g_recaptcha_token_android").isEmpty()) {
            return refused(403, "msg", signin.getString("noRecaptcha"));
        }
        JSONArray guests = signin.optJSONArray("guests");
        if (guests == null) {
            signin.put("guests", guests = new JSONArray());
        }
        JSONObject guest = new JSONObject().put("id", "g" + (guests.length() + 1)).put("nome", signin.getString("guestName"))
                .put("email", "");
        guests.put(guest);
        return server.signedIn(guest);
    }

    /** Sends the recovery e-mail to a known address (kept in "sentMail"); an unknown one is refused. */
    private static JSONObject recover(ApiServer server, JSONObject body, JSONObject signin) throws JSONException {
        String email = body.optString("email");
        if (body.optString("g_recaptcha_token_android").isEmpty()) {
            return refused(403, "msg", signin.getString("noRecaptcha"));
        }
        if (userByEmail(server, email) == null) {
            return refused(404, "msg", signin.getString("unknownEmail"));
        }
        JSONArray sent = signin.optJSONArray("sentMail");
        if (sent == null) {
            signin.put("sentMail", sent = new JSONArray());
        }
        sent.put(email.trim());
        return ApiServer.status(200, "OK").put("msg", String.format(signin.getString("recoverySent"), email.trim()));
    }

    /**
     * Changes the signed-in user's password (alterarsenha: "password" and "newPassword") or deletes the account and
     * closes its sessions (excluirconta: "password"), once the current password is confirmed.
     */
    private static JSONObject account(ApiServer server, String path, JSONObject body, JSONObject signin)
            throws JSONException {
        JSONObject user = server.sessionUser();
        if (user == null) {
            return refused(401, "message", server.data().getJSONObject("messages").getString("badSession"));
        }
        if (!body.optString("password").equals(user.optString("password", null))) {
            return refused(403, "message", signin.getString("wrongPassword"));
        }
        if (path.endsWith("alterarsenha")) {
            if (body.optString("newPassword").isEmpty()) {
                return refused(400, "message", signin.getString("emptyPassword"));
            }
            user.put("password", body.getString("newPassword"));
            return ApiServer.status(200, "OK").put("message", signin.getString("passwordChanged"));
        }
        JSONArray users = server.data().getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i) == user) {
                users.remove(i);
            }
        }
        for (Iterator<JSONObject> open = server.sessions.values().iterator(); open.hasNext(); ) {
            if (open.next().optString("userId").equals(user.optString("id"))) {
                open.remove();
            }
        }
        return ApiServer.status(200, "OK").put("message", signin.getString("accountDeleted"));
    }
}
