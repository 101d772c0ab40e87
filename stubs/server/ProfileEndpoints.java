/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the profile, photo, member card, member program, premium and badges endpoints, over the seed's
 * "profile" data.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ProfileEndpoints implements Endpoints {
    /** The photos users uploaded, by their file name under "fotos/". */
    private final Map<String, byte[]> photos = new HashMap<>();

    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        if (path.startsWith("fotos/")) {
            return photos.containsKey(path.substring(6)) ? photos.get(path.substring(6)) : ApiServer.status(404, "No such photo");
        }
        switch (path) {
            case "uploadFotoUser":
                return uploadPhoto(server);
            case "removeFotoUser":
                return removePhoto(server);
            case "autenticacao/post/usuario":
                return saveProfile(server, body);
            case "getBadges":
                return badges(server, query);
            case "autenticacao/usuario":
                return membership(server);
            case "auth":
                return linkMembership(server, body);
            case "getDocs":
                return documents(server);
            case "getRegulamento":
                return regulation(server, query);
            default:
                return null;
        }
    }

    /**
     * Keeps the photo of a multipart upload as the signed-in user's (the session the request's key names): the
     * user's "img" becomes its address here, which the answer gives back.
     */
    private JSONObject uploadPhoto(ApiServer server) throws JSONException {
        JSONObject user = server.sessionUser();
        if (user == null) {
            return ApiServer.status(401, server.data().getJSONObject("messages").getString("badSession"));
        }
        byte[] file = filePart(server);
        if (file == null || file.length == 0) {
            return ApiServer.status(400, server.data().getJSONObject("profile").getString("noPhoto"));
        }
        String name = user.get("id") + "-" + (photos.size() + 1) + ".jpg";
        photos.put(name, file);
        user.put("img", server.baseUrl() + "fotos/" + name);
        return ApiServer.status(200, "OK").put("img", user.getString("img"));
    }

    /** A page of the badges ("pageSize" a page), each marked "owned" 1 when the signed-in user has earned it. */
    private JSONObject badges(ApiServer server, Map<String, String> query) throws JSONException {
        JSONObject user = server.sessionUser();
        if (user == null) {
            return ApiServer.status(401, server.data().getJSONObject("messages").getString("badSession"));
        }
        JSONObject profile = server.data().getJSONObject("profile");
        JSONArray earned = profile.getJSONObject("earned").optJSONArray(user.get("id").toString());
        JSONArray all = profile.getJSONArray("badges");
        JSONArray items = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject badge = new JSONObject(all.getJSONObject(i).toString());
            boolean owned = false;
            for (int j = 0; earned != null && j < earned.length(); j++) {
                owned |= earned.getInt(j) == badge.getInt("id");
            }
            items.put(badge.put("owned", owned ? 1 : 0));
        }
        return server.page(new JSONObject().put("pageSize", profile.getInt("badgesPageSize")).put("items", items), query);
    }

    /**
     * The member program's record of the person whose sign-on bearer the Authorization header ("type bearer")
     * carries, under "res" with the user's name and e-mail; an "error" message when that person is not a member.
     */
    private JSONObject membership(ApiServer server) throws JSONException {
        String[] authorization = String.valueOf(server.exchange.getRequestHeaders().getFirst("Authorization")).trim().split(" ");
        JSONArray users = server.data().getJSONArray("users");
        JSONObject profile = server.data().getJSONObject("profile");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            JSONObject member = profile.getJSONObject("members").optJSONObject(user.get("id").toString());
            if (member != null && authorization[authorization.length - 1].equals(user.optString("ssoId"))) {
                JSONObject record = new JSONObject(member.toString()).put("idpessoa", user.get("id").toString())
                        .put("nome", user.getString("nome")).put("email", user.getString("email"));
                return ApiServer.status(200, "OK").put("res", record);
            }
        }
        return ApiServer.status(200, "OK").put("error", new JSONObject().put("message", profile.getString("notMember")));
    }

    /**
     * Links the member program to the user "idpessoa": with "socioTorcedor" 1 the CPF must be that of the user's
     * member record with an active contract (else 406), and the user becomes a member with that CPF and status;
     * without it the user is no longer a member.
     */
    private JSONObject linkMembership(ApiServer server, JSONObject request) throws JSONException {
        JSONArray users = server.data().getJSONArray("users");
        JSONObject profile = server.data().getJSONObject("profile");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (!user.get("id").toString().equals(request.optString("idpessoa"))) {
                continue;
            }
            JSONObject member = profile.getJSONObject("members").optJSONObject(user.get("id").toString());
            if (request.optInt("socioTorcedor") != 1) {
                user.put("socioTorcedor", 0);
            } else if (member == null || !member.getBoolean("contratoAtivo") || !member.getString("cpf").equals(request.optString("cpf"))) {
                return ApiServer.status(406, "").put("message", profile.getString("cpfMismatch"));
            } else {
                user.put("socioTorcedor", 1).put("cpf", member.getString("cpf")).put("socioStatus", member.getString("status"));
            }
            return ApiServer.status(200, "OK");
        }
        return ApiServer.status(404, "").put("message", profile.getString("notMember"));
    }

    /** The profile's documents (id and the name the list shows, "tipo"), without their texts. */
    private JSONObject documents(ApiServer server) throws JSONException {
        JSONArray all = server.data().getJSONObject("profile").getJSONArray("documents");
        JSONArray items = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            items.put(new JSONObject().put("id", all.getJSONObject(i).getInt("id")).put("tipo", all.getJSONObject(i).getString("tipo")));
        }
        return ApiServer.status(200, "OK").put("Object", new JSONObject().put("itens", items));
    }

    /** The text ("html") of the document "t"; "[]" when there is none. */
    private JSONObject regulation(ApiServer server, Map<String, String> query) throws JSONException {
        JSONArray all = server.data().getJSONObject("profile").getJSONArray("documents");
        for (int i = 0; i < all.length(); i++) {
            if (String.valueOf(all.getJSONObject(i).getInt("id")).equals(query.get("t"))) {
                return ApiServer.status(200, "OK").put("Object", new JSONObject().put("html", all.getJSONObject(i).getString("html")));
            }
        }
        return ApiServer.status(200, "OK").put("Object", new JSONArray());
    }

    /** The signed-in user no longer has a photo. */
    private JSONObject removePhoto(ApiServer server) throws JSONException {
        JSONObject user = server.sessionUser();
        if (user == null) {
            return ApiServer.status(401, server.data().getJSONObject("messages").getString("badSession"));
        }
        user.put("img", "");
        return ApiServer.status(200, "OK");
    }

    /** The first part's content of the request's multipart body (the boundary from its Content-Type). */
    private static byte[] filePart(ApiServer server) {
        String type = String.valueOf(server.exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] body = server.rawBody;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int end = text.indexOf("\r\n--" + type.substring(at + 9), start);
        return start < 0 || end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    /**
     * Saves the fields the profile form sent (name, e-mail, phone, gender code, birth date "dd/MM/yyyy", CPF) on the
     * user the sign-on bearer names; an e-mail that another account uses is refused.
     */
    private JSONObject saveProfile(ApiServer server, JSONObject fields) throws JSONException {
        JSONObject messages = server.data().getJSONObject("profile");
        JSONArray users = server.data().getJSONArray("users");
        JSONObject user = null;
        for (int i = 0; i < users.length(); i++) {
            JSONObject other = users.getJSONObject(i);
            if (!fields.optString("bearer").isEmpty() && fields.optString("bearer").equals(other.optString("ssoId"))) {
                user = other;
            }
        }
        if (user == null) {
            return ApiServer.status(401, "").put("msg", server.data().getJSONObject("messages").getString("badSession"));
        }
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i) != user && users.getJSONObject(i).getString("email").equalsIgnoreCase(fields.optString("email"))) {
                return ApiServer.status(409, "").put("msg", messages.getString("emailTaken"));
            }
        }
        String[][] names = {{"name", "nome"}, {"email", "email"}, {"phone", "celular"}, {"cpf", "cpf"}};
        for (String[] name : names) {
            if (fields.has(name[0])) {
                user.put(name[1], fields.getString(name[0]));
            }
        }
        if (fields.has("genre")) {
            user.put("sexo", fields.getInt("genre") == 2 ? "M" : fields.getInt("genre") == 3 ? "F" : "");
        }
        String[] born = fields.optString("borndate").split("/");
        if (born.length == 3) {
            user.put("dn", born[2] + "-" + born[1] + "-" + born[0]);
        }
        return ApiServer.status(200, "OK");
    }
}
