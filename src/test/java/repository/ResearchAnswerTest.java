/*
 * Hands server replies for a saved research answer to SetResearchResponseHandler and records what
 * reaches the listener. An accepted reply yields the group id followed by the answers with their
 * percentages. A refused reply, or an accepted one whose answers cannot be read, ends in onFailure
 * with the reply's msg.
 */
package repository;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import data.ResearchData;
import org.json.JSONObject;
import org.junit.Test;
import repository.games.ResearchRepository$IAsyncOperationSetPesquisa;

/** The reply to a saved research answer reaching the screen's listener. */
public class ResearchAnswerTest {

    static final class Listener implements ResearchRepository$IAsyncOperationSetPesquisa {
        final List<Object> got = new ArrayList<>();
        /**
         * The group id and the answer list are recorded as two separate entries, in that order.
         */
        public void onPesquisaSaved(int grupoId, List respostas) { got.add(grupoId); got.add(respostas); }
        public void onFailure(String msg) { got.add(msg); }
    }

    @Test
    public void acceptedReplyGivesTheGroupAndTheAnswersPercentages() throws Exception {
        Listener listener = new Listener();
        new SetResearchResponseHandler(new ResearchRepository(), listener, null, 1).onOperationComplete(0, new JSONObject(
                "{\"Status\":200,\"Object\":{\"grupoId\":12,\"respostas\":[{\"id\":4,\"percentual\":60,\"text\":\"Sim\"}]}}"), true);

        assertEquals(12, listener.got.get(0));
        assertEquals(60, ((ResearchData.AnswerData) ((List) listener.got.get(1)).get(0)).getPercentual());
    }

    @Test
    public void acceptedReplyWithAnUnreadablePercentageIsReportedAsAFailure() throws Exception {
        Listener listener = new Listener();
        // The percentage 33.3 is not a whole number, so the accepted reply yields no saved
        // answers. Only its msg reaches the listener.
        new SetResearchResponseHandler(new ResearchRepository(), listener, null, 1).onOperationComplete(0, new JSONObject(
                "{\"Status\":200,\"msg\":\"Resposta registrada\",\"Object\":{\"grupoId\":12,\"respostas\":[{\"id\":4,\"percentual\":33.3,\"text\":\"Sim\"}]}}"), true);

        // onFailure with the reply's message, no saved answers
        assertEquals(List.of("Resposta registrada"), listener.got);
    }

    @Test
    public void refusedReplyGivesTheServersMessage() throws Exception {
        Listener listener = new Listener();
        new SetResearchResponseHandler(new ResearchRepository(), listener, null, 0).onOperationComplete(0, new JSONObject(
                "{\"Status\":406,\"msg\":\"Pesquisa encerrada\"}"), false);

        assertEquals("Pesquisa encerrada", listener.got.get(0));
    }
}
