/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the team, matches and athletes endpoints, over the seed's
 * "team" data: the club's teams ("esportes"), their games ("jogos": played ones carry the score, scorers and stats), the
 * positions and the athletes (each with its stats, titles and chart values per period).
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TeamEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        JSONObject team = server.data().getJSONObject("team");
        switch (path) {
            case "getEsportes":
                return ok(new JSONObject().put("items", team.getJSONArray("esportes")));
            case "getProximosJogos":
                return games(team, query.get("idEsporte"), false);
            case "getUltimosJogos":
                return games(team, query.get("idEsporte"), true);
            case "getJogos":
                JSONObject game = byId(team.getJSONArray("jogos"), query.get("idJogo"));
                return games(team, game != null ? game.optString("idEsporte") : query.get("idEsporte"), null);
            case "getJogoDetalhes":
                return matchDetails(byId(team.getJSONArray("jogos"), query.get("id")));
            case "getPlayersAtuais":
                return squad(team, query.get("idEsporte"));
            case "getPlayer":
                JSONObject athlete = byId(team.getJSONArray("atletas"), query.get("id"));
                if (athlete == null) {
                    return ApiServer.status(404, "Atleta não encontrado");
                }
                JSONObject profile = new JSONObject(athlete.toString());
                profile.remove("grafico");
                return ok(profile);
            case "getPlayerChartDataAtual":
                return chart(byId(team.getJSONArray("atletas"), query.get("id")), query.get("t"));
            default:
                return null;
        }
    }

    /**
     * A team's games (all teams' without one) by date: the played ones (with a score), latest first, or those still
     * to play, soonest first, or all of them when played is null; "hide" says the team's dates are not confirmed.
     */
    private static JSONObject games(JSONObject team, String sport, Boolean played) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject game : items(team.getJSONArray("jogos"))) {
            if ((sport == null || sport.equals(game.optString("idEsporte")))
                    && (played == null || played == game.has("golsClube1"))) {
                found.add(game);
            }
        }
        Comparator<JSONObject> byDate = Comparator.comparing(game -> game.optString("dataHora"));
        found.sort(Boolean.TRUE.equals(played) ? byDate.reversed() : byDate);
        JSONObject sportData = byId(team.getJSONArray("esportes"), sport);
        return ok(new JSONObject().put("itens", new JSONArray(found)).put("hide", sportData == null ? 0 : sportData.optInt("hide")));
    }

    /** A played game's score card: both clubs, their goals and scorers, and the stats. */
    private static JSONObject matchDetails(JSONObject game) throws JSONException {
        if (game == null || !game.has("golsClube1")) {
            return ApiServer.status(404, game == null ? "Jogo não encontrado" : "O jogo ainda não foi realizado");
        }
        JSONObject match = new JSONObject();
        match.put("id", game.getInt("id")).put("title", game.getString("title")).put("subtit", game.optString("subtit"));
        match.put("clube1", game.getString("clubeNome1")).put("clube2", game.getString("clubeNome2"));
        match.put("clubeImg1", game.optString("clubeImg1")).put("clubeImg2", game.optString("clubeImg2"));
        match.put("gols1", game.getString("golsClube1")).put("gols2", game.getString("golsClube2"));
        match.put("listGols", game.opt("listGols")).put("stats", game.opt("stats"));
        return ok(match);
    }

    /** A team's athletes by position: the positions that have athletes, and each athlete's position id. */
    private static JSONObject squad(JSONObject team, String sport) throws JSONException {
        JSONObject sportData = byId(team.getJSONArray("esportes"), sport);
        JSONArray players = new JSONArray();
        JSONArray positions = new JSONArray();
        for (JSONObject position : items(team.getJSONArray("posicoes"))) {
            int count = players.length();
            for (JSONObject athlete : items(team.getJSONArray("atletas"))) {
                if (athlete.optString("idEsporte").equals(sport) && athlete.optString("pos").equals(position.optString("nome"))) {
                    players.put(new JSONObject().put("id", athlete.optString("id")).put("pos", position.getInt("id"))
                            .put("nome", athlete.optString("nome")).put("img", athlete.optString("img")));
                }
            }
            if (players.length() > count) {
                positions.put(position);
            }
        }
        String title = sportData == null ? "Elenco" : "Elenco - " + sportData.getString("nome");
        return ok(new JSONObject().put("title", title).put("itens", players).put("pos", positions));
    }

    /** An athlete's chart values for the period t (1 current, 2 previous, 3 last); an empty Object when it has none. */
    private static JSONObject chart(JSONObject athlete, String period) throws JSONException {
        if (athlete == null) {
            return ApiServer.status(404, "Atleta não encontrado");
        }
        JSONObject periods = athlete.optJSONObject("grafico");
        if (periods == null || !periods.has(String.valueOf(period))) {
            return ok(new JSONArray());
        }
        return ok(new JSONObject().put("itens", periods.getJSONArray(period)));
    }

    private static JSONObject ok(Object object) throws JSONException {
        return ApiServer.status(200, "OK").put("Object", object);
    }

    private static JSONObject byId(JSONArray list, String id) throws JSONException {
        for (JSONObject item : items(list)) {
            if (item.optString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static List<JSONObject> items(JSONArray list) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            items.add(list.getJSONObject(i));
        }
        return items;
    }
}
