/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the coin store, team store and cashback endpoints, over the seed's
 * "store" data. The signed-in user is the one whose session the request's key names: purchases are checked against that user's
 * membership and coins and debited from them; cashback is kept per user.
 */
package server;

import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StoreEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        JSONObject store = server.data().getJSONObject("store");
        JSONObject user = server.sessionUser();
        switch (path) {
            case "getProdutos":
                return products(store, user, query.get("search"));
            case "getProduto":
                return product(store, user, query);
            case "getRegulamentoProduto": {
                JSONObject product = find(store.getJSONArray("products"), "id", query.get("id"));
                return product == null ? notFound(store) : ApiServer.status(200, "OK").put("Object", product.optString("regulamento"));
            }
            case "comprarProduto":
                return buy(store, user, query);
            case "getSaldo":
                return user == null ? noUser(store) : ApiServer.status(200, "OK").put("Object", new JSONObject().put("moedas", user.optInt("moedas")));
            case "getLojaVirtualProdutosCategorias":
                return ApiServer.status(200, "OK").put("Object", new JSONObject().put("itens", store.getJSONObject("teamStore").getJSONArray("categories")));
            case "getLojaVirtualProdutos": {
                JSONObject list = new JSONObject().put("filterField", "idCategoria")
                        .put("items", matching(store.getJSONObject("teamStore").getJSONArray("products"), query.get("search")));
                return server.page(list, query);
            }
            case "getCashbackHome":
                return cashbackHome(store.getJSONObject("cashback"), user, Integer.parseInt(query.getOrDefault("page", "1")));
            case "setCashbackOptin":
                return optIn(store.getJSONObject("cashback"), user);
            case "getCashbackHistory":
                return history(store.getJSONObject("cashback"), user, query.get("id"));
            case "getCashbackFaq":
                return cashback(200, store.getJSONObject("cashback").getJSONObject("faq"));
            default:
                return null;
        }
    }

    /**
     * The catalogue (products whose name holds the search term) with its groups, and the items the user has bought, in
     * group 0 with their own group entry.
     */
    private static JSONObject products(JSONObject store, JSONObject user, String search) throws JSONException {
        JSONArray items = matching(store.getJSONArray("products"), search);
        JSONArray groups = new JSONArray(store.getJSONArray("groups").toString());
        JSONArray purchases = store.getJSONArray("purchases");
        for (int i = 0; user != null && i < purchases.length(); i++) {
            if (purchases.getJSONObject(i).getString("user").equals(user.getString("id"))) {
                items.put(owned(store, purchases.getJSONObject(i)));
            }
        }
        if (items.length() > matching(store.getJSONArray("products"), search).length()) {
            groups.put(new JSONObject().put("id", 0).put("titulo", store.getString("mineTitle")));
        }
        return ApiServer.status(200, "OK").put("Object", new JSONObject().put("itens", items).put("grupos", groups));
    }

    /** One product ("id"), or with "idCupom" the user's bought item. */
    private static JSONObject product(JSONObject store, JSONObject user, Map<String, String> query) throws JSONException {
        JSONObject found = find(store.getJSONArray("products"), "id", query.get("id"));
        if (query.containsKey("idCupom")) {
            JSONObject purchase = find(store.getJSONArray("purchases"), "idCupom", query.get("idCupom"));
            found = purchase == null || user == null || !purchase.getString("user").equals(user.getString("id")) ? null : owned(store, purchase);
        }
        return found == null ? notFound(store) : ApiServer.status(200, "OK").put("Object", found);
    }

    /**
     * Buys the product "id" at the price "valor" the app shows: the normal price, or the member price for a member, or the
     * premium price for a premium member; anything else is refused, and so is a price above the user's coins. The coins are
     * debited and the bought item (its coupon code and expiry) comes back.
     */
    private static JSONObject buy(JSONObject store, JSONObject user, Map<String, String> query) throws JSONException {
        JSONObject product = find(store.getJSONArray("products"), "id", query.get("id"));
        JSONObject messages = store.getJSONObject("messages");
        if (user == null) {
            return noUser(store);
        } else if (product == null) {
            return notFound(store);
        } else if (product.has("tipoValor")) {
            return ApiServer.status(403, messages.getString("notForCoins"));
        }
        String price = query.getOrDefault("valor", "");
        boolean allowed = price.equals(product.optString("valor", null))
                || user.optInt("socioTorcedor") == 1 && price.equals(product.optString("valorST", null))
                || user.optInt("std") == 1 && price.equals(product.optString("valorSTD", null));
        if (!allowed) {
            return ApiServer.status(403, messages.getString("memberOnly"));
        }
        int coins = user.optInt("moedas");
        if (coins < Integer.parseInt(price)) {
            return ApiServer.status(402, String.format(Locale.ROOT, messages.getString("noCoins"), coins, Integer.parseInt(price)));
        }
        user.put("moedas", coins - Integer.parseInt(price));
        JSONArray purchases = store.getJSONArray("purchases");
        int couponId = 9001 + purchases.length();
        JSONObject purchase = new JSONObject().put("user", user.getString("id")).put("id", product.getInt("id"))
                .put("idCupom", couponId).put("adquirido", LocalDate.now().toString());
        if (product.optInt("tipo") == 0) {
            purchase.put("cupom", product.getString("prefixoCupom") + "-" + couponId)
                    .put("dataExpiracao", LocalDate.now().plusDays(product.optInt("validadeDias", 30)).toString());
        }
        purchases.put(purchase);
        return ApiServer.status(200, messages.getString("bought")).put("Object", owned(store, purchase));
    }

    /** A bought item as the app reads a product: the product's fields, no prices, in group 0, with the purchase's own. */
    private static JSONObject owned(JSONObject store, JSONObject purchase) throws JSONException {
        JSONObject item = new JSONObject(find(store.getJSONArray("products"), "id", purchase.getString("id")).toString());
        item.remove("valor");
        item.remove("valorST");
        item.remove("valorSTD");
        item.put("idGrupo", 0);
        for (java.util.Iterator<String> keys = purchase.keys(); keys.hasNext(); ) {
            String key = keys.next();
            item.put(key, purchase.get(key));
        }
        item.remove("user");
        return item;
    }

    /**
     * Page "page" of the partners the user earns cashback at, with their balances and the total, the list's header and tag and
     * (on page 1) the popup; "margin" (the rows left when the next page is asked for) is there while more pages follow. A user
     * not yet in the programme gets the invitation (a message with its actions) instead.
     */
    private static JSONObject cashbackHome(JSONObject cashback, JSONObject user, int page) throws JSONException {
        if (user == null) {
            return cashback(401, null).put("message", cashback.getString("noUser"));
        }
        JSONArray entries = cashback.getJSONObject("users").optJSONArray(user.getString("id"));
        if (entries == null) {
            return cashback(200, new JSONObject(cashback.getJSONObject("optin").toString())
                    .put("header", cashback.getString("header")).put("tag", cashback.getString("tag")));
        }
        JSONArray partners = cashback.getJSONArray("partners");
        int size = cashback.getInt("pageSize");
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(partners.length(), page * size); i++) {
            JSONObject partner = partners.getJSONObject(i);
            items.put(new JSONObject(partner.toString()).put("balance", balance(entries, partner.getString("id"))));
        }
        JSONObject object = new JSONObject().put("header", cashback.getString("header")).put("tag", cashback.getString("tag"))
                .put("items", items).put("total_balance", balance(entries, null)).put("items_title", cashback.getString("itemsTitle"))
                .put("popup", cashback.getJSONObject("popup"));
        JSONObject answer = cashback(200, object);
        return page * size < partners.length() ? answer.put("margin", cashback.getInt("margin")) : answer;
    }

    /** Joins the user to the cashback programme (with no entries yet). */
    private static JSONObject optIn(JSONObject cashback, JSONObject user) throws JSONException {
        if (user == null) {
            return cashback(401, null).put("message", cashback.getString("noUser"));
        }
        JSONObject users = cashback.getJSONObject("users");
        if (!users.has(user.getString("id"))) {
            users.put(user.getString("id"), new JSONArray());
        }
        return cashback(200, new JSONObject().put("message", cashback.getString("joined")));
    }

    /** The user's cashback entries, all of them or those of the partner "id", with their total. */
    private static JSONObject history(JSONObject cashback, JSONObject user, String partner) throws JSONException {
        JSONArray entries = user == null ? null : cashback.getJSONObject("users").optJSONArray(user.getString("id"));
        if (entries == null) {
            return cashback(401, null).put("message", cashback.getString("noUser"));
        }
        JSONArray items = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            if (partner == null || entries.getJSONObject(i).getString("partner").equals(partner)) {
                items.put(entries.getJSONObject(i));
            }
        }
        return cashback(200, new JSONObject().put("header", cashback.getString("header")).put("tag", cashback.getString("tag"))
                .put("total_balance", balance(entries, partner)).put("items", items));
    }

    /** The sum of the entries' values, all of them or the partner's. */
    private static double balance(JSONArray entries, String partner) throws JSONException {
        double sum = 0;
        for (int i = 0; i < entries.length(); i++) {
            if (partner == null || entries.getJSONObject(i).getString("partner").equals(partner)) {
                sum += entries.getJSONObject(i).getDouble("value");
            }
        }
        return sum;
    }

    /** The cashback answers' shape: lower-case "status" and "object". */
    private static JSONObject cashback(int status, JSONObject object) throws JSONException {
        return new JSONObject().put("status", status).put("object", object);
    }

    /** The records whose name ("nome") holds the term, ignoring case; all of them without one. */
    private static JSONArray matching(JSONArray records, String term) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            String name = records.getJSONObject(i).getString("nome").toLowerCase(Locale.ROOT);
            if (term == null || name.contains(term.trim().toLowerCase(Locale.ROOT))) {
                found.put(records.getJSONObject(i));
            }
        }
        return found;
    }

    private static JSONObject find(JSONArray records, String key, String value) throws JSONException {
        for (int i = 0; value != null && i < records.length(); i++) {
            if (records.getJSONObject(i).get(key).toString().equals(value)) {
                return records.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject notFound(JSONObject store) throws JSONException {
        return ApiServer.status(404, store.getJSONObject("messages").getString("notFound"));
    }

    private static JSONObject noUser(JSONObject store) throws JSONException {
        return ApiServer.status(401, store.getJSONObject("messages").getString("noUser"));
    }
}
