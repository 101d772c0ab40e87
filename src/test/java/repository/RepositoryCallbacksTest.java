/*
 * Feeds JSON server replies to RepositoryJsonCallback and records, in order, every object it hands
 * to one listener that implements the roster, home and videos interfaces at once. The int given to
 * the callback's constructor selects how a reply is read. In these tests 0 reads a roster, 1 home
 * pages and 6 videos.
 */
package repository;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import app.network.callback.RepositoryJsonCallback;
import elenco.ElencoResult;
import repository.elenco.ElencoRepository$AsyncResponse;
import repository.home.HomeRepository$AsyncResponse;
import repository.videos.VideosRepository$AsyncResponse;
import results.ErrorResult;
import results.ItemResult;

/** Server answers reaching the repositories' listeners through RepositoryJsonCallback. */
public class RepositoryCallbacksTest {

    /** Records what a listener was handed. */
    static final class Listener implements ElencoRepository$AsyncResponse, HomeRepository$AsyncResponse, VideosRepository$AsyncResponse {
        /**
         * Arguments are stored in call order, so a test can check both which callbacks fired and
         * in what sequence.
         */
        final List<Object> got = new ArrayList<>();
        public void onError(ErrorResult errorResult) { got.add(errorResult); }
        public void onElencoLoaded(ElencoResult elencoResult) { got.add(elencoResult); }
        public void onBannerLoaded(ItemResult itemResult) { got.add(itemResult); }
        public void onJsonLoaded(JSONObject jsonObject) { got.add(jsonObject); }
        public void onVideosLoaded(ArrayList videos) { got.add(videos); }
        public void onFailure(String message) { got.add(message); }
    }

    @Test
    public void rosterAnswerIsParsedIntoPositionsAndPlayers() throws Exception {
        RepositoryJsonCallback callback = new RepositoryJsonCallback(0);
        Listener listener = new Listener();
        callback.target = listener;
        // From a 200 reply, Object gives the title, its itens become players with nome and pos,
        // and its pos becomes the list of positions.
        callback.onOperationComplete(0, new JSONObject("{\"Status\":200,\"Object\":{\"title\":\"Profissional\","
                + "\"itens\":[{\"id\":\"7\",\"pos\":2,\"nome\":\"Rossi\",\"img\":\"r.png\"}],"
                + "\"pos\":[{\"id\":2,\"nome\":\"Goleiros\"}]}}"), true);

        ElencoResult result = (ElencoResult) listener.got.get(0);
        assertEquals("Profissional", result.title);
        assertEquals("Rossi", result.players.get(0).getNome());
        assertEquals(2, result.players.get(0).getPos());
        assertEquals("Goleiros", result.positions.get(0).getNome());

        // a roster that is not there: the error first, then an empty roster
        listener.got.clear();
        callback.onError(0, 404, new JSONObject());
        assertEquals("Elenco indisponível", ((ErrorResult) listener.got.get(0)).message);
        // A 404 produces two calls, the error with a fixed message and then an empty roster, so
        // the listener still receives a roster.
        assertEquals(0, ((ElencoResult) listener.got.get(1)).players.size());
    }

    @Test
    public void homePagingEndsOnAnEmptyPageAndErrorsCarryTheServerMessage() throws Exception {
        RepositoryJsonCallback callback = new RepositoryJsonCallback(1);
        Listener listener = new Listener();
        callback.target = listener;
        // An empty itens list ends home paging and is reported as an ItemResult that carries the
        // end message.
        callback.onOperationComplete(0, new JSONObject("{\"Object\":{\"itens\":[]}}"), true);
        assertEquals("Fim da paginação da home", ((ItemResult) listener.got.get(0)).message);

        callback.onOperationComplete(0, new JSONObject("{\"Status\":500,\"msg\":\"fora do ar\"}"), false);
        ErrorResult error = (ErrorResult) listener.got.get(1);
        // A failed reply for request 0 becomes an ErrorResult with code 1 and the server's msg
        // text.
        assertEquals(1, error.code);
        assertEquals("fora do ar", error.message);
        // other requests' errors are not reported
        callback.onOperationComplete(2, new JSONObject(), false);
        assertEquals(2, listener.got.size());
    }

    @Test
    public void anEmptyLastPageOfVideosGivesAnEmptyList() throws Exception {
        RepositoryJsonCallback callback = new RepositoryJsonCallback(6);
        Listener listener = new Listener();
        callback.target = listener;
        // The categories are present but the page has no itens, so onVideosLoaded receives an
        // empty list.
        callback.onOperationComplete(0, new JSONObject("{\"Status\":200,\"Object\":{\"categories\":[{\"id\":1,\"titulo\":\"Gols\"}],\"itens\":[]}}"), true);

        assertEquals(0, ((List) listener.got.get(0)).size());
    }
}
