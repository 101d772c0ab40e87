/*
 * Part of the stand-in for the app's HTTP API server (see ApiServer): the quiz, predictions, ranking, surveys, opt-in and line-up endpoints, over the seed's
 * "games" data. Each answer is the signed-in user's (whose session the request's key names): research answers are
 * kept and counted into the percentages, quiz answers scored against the right answers and coins credited, palpites
 * kept and scored against the match's result, the ranking sorted from the fans' scores, opt-ins kept, line-ups kept.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GamesEndpoints implements Endpoints {
    @Override
    public Object answer(ApiServer server, String path, Map<String, String> query, JSONObject body, String device)
            throws JSONException {
        JSONObject games = server.data().getJSONObject("games");
        switch (path) {
            case "pesquisas/getGrupos":
            case "pesquisas/getPesquisas":
            case "pesquisas/setPesquisa":
            case "getPesquisa":
            case "getQuizes":
            case "getQuiz":
            case "setQuiz":
            case "getPalpiteAtual":
            case "setPalpite":
            case "getPlayersPalpites":
            case "getPalpitesRespondidos":
            case "getPalpiteResults":
            case "getRankingsGrupos":
            case "getRanking":
            case "getCampaign":
            case "setCampaign":
            case "getEscalacao":
            case "getPlayersEscalacao":
            case "setEscalacao":
                break;
            default:
                return null;
        }
        JSONObject user = server.sessionUser();
        if (user == null) {
            return ApiServer.status(401, server.data().getJSONObject("messages").getString("badSession"));
        }
        String userId = user.getString("id");
        switch (path) {
            case "pesquisas/getGrupos":
                return researchGroups(games.getJSONObject("research"), userId);
            case "pesquisas/getPesquisas":
                return researchQuestions(games.getJSONObject("research"), userId, query.get("idGrupo"));
            case "pesquisas/setPesquisa":
                return setResearch(games.getJSONObject("research"), user, body);
            case "getPesquisa":
                return singleSurvey(games.getJSONObject("research"), userId, query.get("idPergunta"));
            case "getQuizes":
                return quizCategories(server, games.getJSONObject("quiz"), userId, query);
            case "getQuiz":
                return nextQuizQuestion(games.getJSONObject("quiz"), userId, query.get("id"));
            case "setQuiz":
                return setQuiz(games.getJSONObject("quiz"), user, body);
            case "getPalpiteAtual":
                return currentPalpite(games, userId);
            case "setPalpite":
                return setPalpite(games.getJSONObject("palpite"), userId, body);
            case "getPlayersPalpites":
                return ApiServer.status(200, "OK").put("object", players(games));
            case "getPalpitesRespondidos":
                return answeredPalpites(server, games, userId, query);
            case "getPalpiteResults":
                return palpiteResults(games, userId, query.get("id"));
            case "getRankingsGrupos":
                return object(new JSONObject().put("itens", games.getJSONObject("ranking").getJSONArray("groups")));
            case "getRanking":
                return ranking(server, games.getJSONObject("ranking"), userId, query);
            case "getCampaign":
                return campaign(games.getJSONObject("optin"), userId, query.get("id"));
            case "getEscalacao":
                return lineup(games, userId, query.get("id"));
            case "getPlayersEscalacao":
                return object(players(games));
            case "setEscalacao":
                return setLineup(games, userId, body);
            default:
                return setCampaign(games.getJSONObject("optin"), user, body);
        }
    }

    // Research: groups of questions, answered once each; choices count into the percentages.

    private static JSONObject researchGroups(JSONObject research, String userId) throws JSONException {
        JSONArray groups = research.getJSONArray("groups");
        JSONArray items = new JSONArray();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONArray questions = group.getJSONArray("questions");
            int answered = 0;
            for (int q = 0; q < questions.length(); q++) {
                answered += mine(research, userId).has(questions.getJSONObject(q).getString("id")) ? 1 : 0;
            }
            items.put(new JSONObject().put("id", group.get("id")).put("title", group.get("title")).put("img", group.optString("img"))
                    .put("coins", group.optInt("coins")).put("totalQuestions", questions.length()).put("answeredQuestions", answered));
        }
        return object(new JSONObject().put("items", items).put("btn", research.optString("btn")));
    }

    private static JSONObject researchQuestions(JSONObject research, String userId, String groupId) throws JSONException {
        JSONObject group = byId(research.getJSONArray("groups"), groupId);
        if (group == null) {
            return ApiServer.status(404, research.getString("unknownGroup"));
        }
        JSONArray items = new JSONArray();
        JSONArray questions = group.getJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.getJSONObject(i);
            Object mine = mine(research, userId).opt(question.getString("id"));
            JSONObject item = new JSONObject().put("id", question.get("id")).put("question", question.get("question"))
                    .put("openResearch", question.optBoolean("openResearch")).put("showResults", question.optBoolean("showResults"))
                    .put("answered", mine != null).put("alternatives", alternatives(research, question, mine));
            if (mine instanceof String) {
                item.put("openAnswerValue", mine);
            }
            items.put(item);
        }
        return object(new JSONObject().put("items", items));
    }

    /** The votes of each of the question's alternatives: the seeded ones plus the users' answers. */
    private static int[] votes(JSONObject research, JSONObject question) throws JSONException {
        JSONArray seeded = question.optJSONArray("alternatives");
        int[] votes = new int[seeded == null ? 0 : seeded.length()];
        JSONObject answers = research.getJSONObject("answers");
        for (int i = 0; i < votes.length; i++) {
            votes[i] = seeded.getJSONObject(i).optInt("votes");
            for (java.util.Iterator<String> users = answers.keys(); users.hasNext(); ) {
                JSONArray chosen = answers.getJSONObject(users.next()).optJSONArray(question.getString("id"));
                votes[i] += chosen != null && contains(chosen, seeded.getJSONObject(i).getInt("id")) ? 1 : 0;
            }
        }
        return votes;
    }

    /** The question's alternatives with the share of the votes each has. */
    private static JSONArray alternatives(JSONObject research, JSONObject question, Object mine) throws JSONException {
        JSONArray seeded = question.optJSONArray("alternatives");
        JSONArray alternatives = new JSONArray();
        int[] votes = votes(research, question);
        int total = 0;
        for (int vote : votes) {
            total += vote;
        }
        for (int i = 0; i < votes.length; i++) {
            JSONObject alternative = seeded.getJSONObject(i);
            alternatives.put(new JSONObject().put("id", alternative.get("id")).put("text", alternative.get("text"))
                    .put("percentual", total == 0 ? 0 : Math.round(100f * votes[i] / total))
                    .put("selected", mine instanceof JSONArray && contains((JSONArray) mine, alternative.getInt("id"))));
        }
        return alternatives;
    }

    /** Keeps an answer ("idResposta" ids joined by commas, or the open text "aberta"); the group's coins come with its last answer. */
    private static JSONObject setResearch(JSONObject research, JSONObject user, JSONObject body) throws JSONException {
        String questionId = body.optString("idPergunta");
        JSONObject group = null;
        JSONObject question = null;
        JSONArray groups = research.getJSONArray("groups");
        for (int i = 0; i < groups.length() && question == null; i++) {
            group = groups.getJSONObject(i);
            question = byId(group.getJSONArray("questions"), questionId);
        }
        JSONObject mine = mine(research, user.getString("id"));
        if (question == null || mine.has(questionId)) {
            return ApiServer.status(400, "").put("msg", research.getString(question == null ? "unknownQuestion" : "alreadyAnswered"));
        }
        if (question.optBoolean("openResearch")) {
            if (body.optString("aberta").trim().isEmpty()) {
                return ApiServer.status(400, "").put("msg", research.getString("emptyAnswer"));
            }
            mine.put(questionId, body.getString("aberta"));
        } else {
            JSONArray chosen = new JSONArray();
            for (String id : body.optString("idResposta").split(",")) {
                if (!id.trim().isEmpty() && byId(question.getJSONArray("alternatives"), id.trim()) != null) {
                    chosen.put(Integer.parseInt(id.trim()));
                }
            }
            if (chosen.length() == 0) {
                return ApiServer.status(400, "").put("msg", research.getString("emptyAnswer"));
            }
            mine.put(questionId, chosen);
        }
        boolean groupDone = true;
        JSONArray questions = group.getJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            groupDone &= mine.has(questions.getJSONObject(i).getString("id"));
        }
        if (groupDone) {
            user.put("moedas", user.optInt("moedas") + group.optInt("coins"));
        }
        JSONObject saved = new JSONObject().put("grupoId", group.get("id"))
                .put("respostas", alternatives(research, question, mine.get(questionId)));
        // The single survey reads the answer as "object".
        return object(saved).put("object", saved);
    }

    /**
     * A survey question as the single survey shows it: the one asked, else the first the user has not answered (else the
     * last), with the votes each answer has; an answered one comes with its results.
     */
    private static JSONObject singleSurvey(JSONObject research, String userId, String questionId) throws JSONException {
        JSONObject question = null, group = null, last = null, lastGroup = null;
        JSONArray groups = research.getJSONArray("groups");
        for (int g = 0; g < groups.length(); g++) {
            JSONArray questions = groups.getJSONObject(g).getJSONArray("questions");
            for (int q = 0; q < questions.length(); q++) {
                String id = questions.getJSONObject(q).getString("id");
                if (questionId != null ? id.equals(questionId) : question == null && !mine(research, userId).has(id)) {
                    question = questions.getJSONObject(q);
                    group = groups.getJSONObject(g);
                }
                last = questions.getJSONObject(q);
                lastGroup = groups.getJSONObject(g);
            }
        }
        if (question == null && questionId == null) {
            question = last;
            group = lastGroup;
        }
        if (question == null) {
            return ApiServer.status(404, research.getString("unknownQuestion"));
        }
        Object mine = mine(research, userId).opt(question.getString("id"));
        JSONArray seeded = question.optJSONArray("alternatives");
        JSONArray answers = new JSONArray();
        int[] votes = votes(research, question);
        for (int i = 0; i < votes.length; i++) {
            int id = seeded.getJSONObject(i).getInt("id");
            answers.put(new JSONObject().put("id", id).put("resposta", seeded.getJSONObject(i).get("text")).put("qtd", votes[i])
                    .put("is_selected", mine instanceof JSONArray && contains((JSONArray) mine, id) ? 1 : 0));
        }
        JSONObject survey = new JSONObject().put("id", question.get("id")).put("grupo", group.get("title"))
                .put("pergunta", question.get("question")).put("respostas", answers).put("btnNovoDesafio", 0)
                .put("respAberta", question.optBoolean("openResearch") ? 1 : 0).put("showResults", mine != null ? 1 : 0);
        return ApiServer.status(200, "OK").put("object", survey);
    }

    // Quiz: categories of timed questions; a right answer earns the question's coins, a timeout costs some.

    private static JSONObject quizCategories(ApiServer server, JSONObject quiz, String userId, Map<String, String> query) throws JSONException {
        JSONArray categories = quiz.getJSONArray("categories");
        JSONArray items = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (query.containsKey("id") && !query.get("id").equals(category.getString("id"))) {
                continue;
            }
            JSONArray questions = category.getJSONArray("questions");
            int answered = 0, right = 0;
            for (int q = 0; q < questions.length(); q++) {
                JSONObject mine = mine(quiz, userId).optJSONObject(questions.getJSONObject(q).getString("id"));
                answered += mine != null ? 1 : 0;
                right += mine != null ? mine.getInt("correto") : 0;
            }
            items.put(new JSONObject().put("id", category.get("id")).put("titulo", category.get("titulo"))
                    .put("descricao", category.optString("descricao")).put("img", category.optString("img"))
                    .put("fullScreen", category.optBoolean("fullScreen")).put("quantidade", answered + "/" + questions.length())
                    .put("corretas", right));
        }
        return server.page(new JSONObject().put("items", items).put("pageSize", quiz.getInt("pageSize")), query);
    }

    /** The category's first question the user has not answered. */
    private static JSONObject nextQuizQuestion(JSONObject quiz, String userId, String categoryId) throws JSONException {
        JSONObject category = byId(quiz.getJSONArray("categories"), categoryId);
        if (category == null) {
            return ApiServer.status(404, quiz.getString("unknownQuiz"));
        }
        JSONArray questions = category.getJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            if (!mine(quiz, userId).has(questions.getJSONObject(i).getString("id"))) {
                return object(new JSONObject(questions.getJSONObject(i).toString()));
            }
        }
        return ApiServer.status(409, quiz.getString("allAnswered"));
    }

    /** Scores an answer ("idResposta", or "timeout" 1) once: coins for a right one, a loss for a timeout. */
    private static JSONObject setQuiz(JSONObject quiz, JSONObject user, JSONObject body) throws JSONException {
        String questionId = body.optString("idPergunta");
        JSONObject question = null;
        JSONArray categories = quiz.getJSONArray("categories");
        for (int i = 0; i < categories.length() && question == null; i++) {
            question = byId(categories.getJSONObject(i).getJSONArray("questions"), questionId);
        }
        JSONObject mine = mine(quiz, user.getString("id"));
        if (question == null || mine.has(questionId)) {
            return ApiServer.status(409, quiz.getString(question == null ? "unknownQuiz" : "alreadyAnswered"));
        }
        JSONObject chosen = body.has("idResposta") ? byId(question.getJSONArray("respostas"), body.getString("idResposta")) : null;
        int right = chosen != null ? chosen.optInt("correto") : 0;
        int coins = right == 1 ? question.optInt("moedasVitoria") : chosen == null ? -question.optInt("moedasTimeout") : 0;
        user.put("moedas", Math.max(0, user.optInt("moedas") + coins));
        mine.put(questionId, new JSONObject().put("resposta", chosen != null ? chosen.get("id") : JSONObject.NULL).put("correto", right));
        return object(new JSONObject().put("correto", right).put("moedas", coins).put("saldo", user.getInt("moedas")));
    }

    // Palpites: the open match's predictions, kept per user and scored once the match has its result.

    private static JSONObject currentPalpite(JSONObject games, String userId) throws JSONException {
        JSONObject palpite = games.getJSONObject("palpite");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONArray all = palpite.getJSONArray("palpites");
        for (int i = 0; i < all.length(); i++) {
            JSONObject match = all.getJSONObject(i);
            if (match.getString("expire").compareTo(now) > 0) {
                JSONObject current = new JSONObject(match.toString());
                current.remove("resultado");
                current.put("more", answeredBy(palpite, userId).isEmpty() ? JSONObject.NULL : palpite.getString("more"));
                JSONObject mine = mine(palpite, userId).optJSONObject(match.getString("id"));
                JSONArray questions = current.getJSONArray("perguntas");
                for (int q = 0; mine != null && q < questions.length(); q++) {
                    JSONObject question = questions.getJSONObject(q);
                    String[] answer = mine.optString(question.getString("id")).split("/");
                    if (question.getInt("tipo") == 3) {
                        JSONObject player = byId(games.getJSONArray("players"), answer[0]);
                        question.put("v1", answer[0]).put("v2", player != null ? player.getString("nome") : null);
                    } else {
                        question.put("v1", answer[0]).put("v2", answer.length > 1 ? answer[1] : null);
                    }
                }
                return ApiServer.status(200, "OK").put("object", current);
            }
        }
        return ApiServer.status(404, palpite.getString("noneOpen"));
    }

    /** Keeps the answers "questionId:answer;..." of an open palpite, one for each of its questions. */
    private static JSONObject setPalpite(JSONObject palpite, String userId, JSONObject body) throws JSONException {
        JSONObject match = byId(palpite.getJSONArray("palpites"), body.optString("idPalpite"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (match == null || match.getString("expire").compareTo(now) <= 0) {
            return ApiServer.status(409, palpite.getString("closed"));
        }
        JSONObject answers = new JSONObject();
        for (String pair : body.optString("palpites").split(";")) {
            String[] kv = pair.split(":", 2);
            if (kv.length == 2 && byId(match.getJSONArray("perguntas"), kv[0]) != null && !kv[1].isEmpty()) {
                answers.put(kv[0], kv[1]);
            }
        }
        if (answers.length() < match.getJSONArray("perguntas").length()) {
            return ApiServer.status(400, palpite.getString("incomplete"));
        }
        mine(palpite, userId).put(match.getString("id"), answers);
        return ApiServer.status(200, palpite.getString("saved")).put("object", new JSONObject().put("id", match.get("id")));
    }

    /** The squad to pick from, with the positions its players' "pos" name. */
    private static JSONObject players(JSONObject games) throws JSONException {
        return new JSONObject().put("itens", games.getJSONArray("players")).put("posicoes", games.getJSONArray("positions"));
    }

    /** The user's palpites whose match has a result, newest first, with the hits and coins each earned. */
    private static JSONObject answeredPalpites(ApiServer server, JSONObject games, String userId, Map<String, String> query)
            throws JSONException {
        JSONObject palpite = games.getJSONObject("palpite");
        JSONArray items = new JSONArray();
        for (JSONObject match : answeredBy(palpite, userId)) {
            JSONArray results = scored(games, match, mine(palpite, userId).getJSONObject(match.getString("id")));
            int hits = 0, coins = 0;
            for (int i = 0; i < results.length(); i++) {
                hits += results.getJSONObject(i).getInt("certo");
                coins += results.getJSONObject(i).getInt("moedas");
            }
            String[] score = match.getJSONObject("resultado").getString("placar").split("/");
            items.put(new JSONObject().put("id", match.get("id")).put("campeonato", match.get("campeonato"))
                    .put("rodada", match.get("rodada")).put("time1", match.get("clube1")).put("time2", match.get("clube2"))
                    .put("time1img", match.optString("imgClube1")).put("time2img", match.optString("imgClube2"))
                    .put("golsClube1", score[0]).put("golsClube2", score[1])
                    .put("acertos", String.valueOf(hits)).put("moedas", String.valueOf(coins)));
        }
        return server.page(new JSONObject().put("items", items).put("pageSize", palpite.getInt("pageSize")), query);
    }

    private static JSONObject palpiteResults(JSONObject games, String userId, String id) throws JSONException {
        JSONObject palpite = games.getJSONObject("palpite");
        JSONObject match = byId(palpite.getJSONArray("palpites"), id);
        JSONObject mine = mine(palpite, userId).optJSONObject(String.valueOf(id));
        if (match == null || mine == null || !match.has("resultado")) {
            return ApiServer.status(404, palpite.getString("noResult"));
        }
        return object(new JSONObject().put("itens", scored(games, match, mine)));
    }

    private static List<JSONObject> answeredBy(JSONObject palpite, String userId) throws JSONException {
        List<JSONObject> answered = new ArrayList<>();
        JSONArray all = palpite.getJSONArray("palpites");
        for (int i = all.length() - 1; i >= 0; i--) {
            if (all.getJSONObject(i).has("resultado") && mine(palpite, userId).has(all.getJSONObject(i).getString("id"))) {
                answered.add(all.getJSONObject(i));
            }
        }
        return answered;
    }

    /** Each question with the user's answer against the match's result: hit or miss, and the coins a hit earns. */
    private static JSONArray scored(JSONObject games, JSONObject match, JSONObject mine) throws JSONException {
        JSONArray results = new JSONArray();
        JSONArray questions = match.getJSONArray("perguntas");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.getJSONObject(i);
            String right = match.getJSONObject("resultado").getString(question.getString("id"));
            String given = mine.optString(question.getString("id"));
            String[] rightParts = readable(games, question, right), givenParts = readable(games, question, given);
            boolean hit = right.equals(given);
            results.put(new JSONObject().put("pergunta", question.get("pergunta")).put("certo", hit ? 1 : 0)
                    .put("respostaCorreta1", rightParts[0]).put("respostaCorreta2", rightParts[1])
                    .put("respostaUser1", givenParts[0]).put("respostaUser2", givenParts[1])
                    .put("moedas", hit ? question.optInt("moedas") : 0));
        }
        return results;
    }

    /** An answer as shown: a score's two sides, yes or no, or the player's name (these without a second side). */
    private static String[] readable(JSONObject games, JSONObject question, String answer) throws JSONException {
        switch (question.getInt("tipo")) {
            case 1:
                String[] sides = answer.split("/", -1);
                return new String[]{sides[0], sides.length > 1 ? sides[1] : ""};
            case 2:
                return new String[]{games.getJSONObject("palpite").getJSONArray("yesNo").optString("1".equals(answer) ? 0 : 1), null};
            default:
                JSONObject player = byId(games.getJSONArray("players"), answer);
                return new String[]{player != null ? player.getString("nome") : "", null};
        }
    }

    // Ranking: the fans and users ordered by the group's score field.

    private static JSONObject ranking(ApiServer server, JSONObject ranking, String userId, Map<String, String> query)
            throws JSONException {
        JSONObject group = byId(ranking.getJSONArray("groups"), query.get("id"));
        if (group == null) {
            return ApiServer.status(404, ranking.getString("unknownGroup"));
        }
        String field = group.getString("campo");
        List<JSONObject> people = new ArrayList<>();
        JSONArray fans = ranking.getJSONArray("fans"), users = server.data().getJSONArray("users");
        for (int i = 0; i < fans.length(); i++) {
            people.add(fans.getJSONObject(i));
        }
        for (int i = 0; i < users.length(); i++) {
            people.add(users.getJSONObject(i));
        }
        people.sort((a, b) -> Integer.compare(b.optInt(field), a.optInt(field)));
        JSONArray items = new JSONArray();
        JSONObject me = null;
        for (int i = 0; i < people.size(); i++) {
            JSONObject person = people.get(i);
            JSONObject entry = new JSONObject().put("id", person.getString("id")).put("img", person.optString("img"))
                    .put("nome", person.getString("nome")).put("rank", i + 1).put("score", person.optInt(field))
                    .put("subtitle", group.getString("nome")).put("socioTorcedor", person.optInt("socioTorcedor") == 1);
            items.put(entry);
            if (userId.equals(person.getString("id"))) {
                me = entry;
            }
        }
        JSONObject answer = server.page(new JSONObject().put("items", items).put("pageSize", ranking.getInt("pageSize")), query);
        answer.getJSONObject("Object").put("user", me);
        return answer;
    }

    // Opt-in: a campaign joined once, with the CPF it asks for.

    private static JSONObject campaign(JSONObject optin, String userId, String id) throws JSONException {
        JSONObject campaign = byId(optin.getJSONArray("campaigns"), id);
        if (campaign == null) {
            return ApiServer.status(404, optin.getString("unknownCampaign"));
        }
        JSONObject answer = new JSONObject(campaign.toString());
        answer.put("completed", mine(optin, userId).has(campaign.getString("id")) ? 1 : 0);
        return object(answer);
    }

    /** Joins the campaign "id"; a required CPF must have 11 digits. The answer is the campaign, now completed. */
    private static JSONObject setCampaign(JSONObject optin, JSONObject user, JSONObject body) throws JSONException {
        JSONObject campaign = byId(optin.getJSONArray("campaigns"), body.optString("id"));
        if (campaign == null) {
            return ApiServer.status(404, optin.getString("unknownCampaign"));
        }
        String cpf = body.optString("cpf").replaceAll("\\D", "");
        if (campaign.optInt("is_cpf_required") == 1 && campaign.optInt("is_cpf_hidden") != 1 && cpf.length() != 11) {
            return ApiServer.status(400, optin.getString("cpfRequired"));
        }
        if (!cpf.isEmpty()) {
            user.put("cpf", cpf);
        }
        mine(optin, user.getString("id")).put(campaign.getString("id"), new JSONObject().put("cpf", cpf));
        return campaign(optin, user.getString("id"), campaign.getString("id"));
    }

    // Line-up: a formation and eleven players of the squad, one line-up kept per user and call.

    /** The call (its banner) with the user's saved line-up: the formation ("esquema") and each slot's player. */
    private static JSONObject lineup(JSONObject games, String userId, String id) throws JSONException {
        JSONObject lineup = games.getJSONObject("lineup");
        JSONObject call = byId(lineup.getJSONArray("lineups"), id);
        if (call == null) {
            return ApiServer.status(404, lineup.getString("unknownLineup"));
        }
        JSONObject answer = new JSONObject().put("id", call.get("id")).put("titulo", call.get("titulo")).put("esquema", 1);
        if (call.has("banner")) {
            answer.put("banner", call.get("banner"));
        }
        JSONArray items = new JSONArray();
        JSONObject saved = mine(lineup, userId).optJSONObject(call.getString("id"));
        if (saved != null) {
            answer.put("esquema", saved.getInt("esquema"));
            JSONObject slots = saved.getJSONObject("players");
            for (int slot = 1; slot <= 11; slot++) {
                JSONObject player = byId(games.getJSONArray("players"), slots.getString(String.valueOf(slot)));
                items.put(new JSONObject().put("pos", slot).put("img", player.optString("img")).put("nome", player.getString("nome")));
            }
        }
        return object(answer.put("itens", items));
    }

    /** Keeps the line-up "slot:playerId;" of eleven different players of the squad in a formation (1 to 17). */
    private static JSONObject setLineup(JSONObject games, String userId, JSONObject body) throws JSONException {
        JSONObject lineup = games.getJSONObject("lineup");
        JSONObject call = byId(lineup.getJSONArray("lineups"), body.optString("idEscalacao"));
        if (call == null) {
            return ApiServer.status(404, lineup.getString("unknownLineup"));
        }
        JSONObject slots = new JSONObject();
        java.util.Set<String> picked = new java.util.HashSet<>();
        for (String pair : body.optString("players").split(";")) {
            String[] kv = pair.split(":", 2);
            if (kv.length == 2 && byId(games.getJSONArray("players"), kv[1]) != null && picked.add(kv[1])) {
                slots.put(kv[0], kv[1]);
            }
        }
        int formation = body.optInt("idEsquema");
        for (int slot = 1; slot <= 11; slot++) {
            if (!slots.has(String.valueOf(slot)) || formation < 1 || formation > 17) {
                return ApiServer.status(400, lineup.getString("incomplete"));
            }
        }
        mine(lineup, userId).put(call.getString("id"), new JSONObject().put("esquema", formation).put("players", slots));
        return ApiServer.status(200, lineup.getString("saved"));
    }

    // Shared helpers.

    private static JSONObject object(JSONObject object) throws JSONException {
        return ApiServer.status(200, "OK").put("Object", object);
    }

    /** The user's kept answers in a section of the games data (its "answers", by user id), made on first use. */
    private static JSONObject mine(JSONObject section, String userId) throws JSONException {
        JSONObject answers = section.getJSONObject("answers");
        if (!answers.has(userId)) {
            answers.put(userId, new JSONObject());
        }
        return answers.getJSONObject(userId);
    }

    private static JSONObject byId(JSONArray items, String id) throws JSONException {
        for (int i = 0; id != null && i < items.length(); i++) {
            if (id.equals(items.getJSONObject(i).optString("id"))) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean contains(JSONArray array, int value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getInt(i) == value) {
                return true;
            }
        }
        return false;
    }
}
