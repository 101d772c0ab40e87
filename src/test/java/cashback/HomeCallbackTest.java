/*
 * Feeds JSON replies to the cashback home callback and reads what it leaves in a HomeViewModel.
 * The callback built with 0 publishes the reply object to result. The one built with 1 puts the
 * reply's message into errorMessage, or a fixed fallback text when the reply has no message.
 */
package cashback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.async.AsyncCall;

/** The cashback home request's replies, as the request hands them on. */
@RunWith(RobolectricTestRunner.class)
public class HomeCallbackTest {
    @Test
    public void successPublishesTheReplyAndFailuresPostTheServerMessageOrTheFallback() throws Exception {
        HomeViewModel viewModel = new HomeViewModel();
        JSONObject reply = new JSONObject("{\"object\":{}}");
        AsyncCall.AsyncCallback success = new HomeCallback(viewModel, 0);
        AsyncCall.AsyncCallback failure = new HomeCallback(viewModel, 1);

        success.onResponse(reply);
        failure.onResponse(new JSONObject("{\"message\":\"Saldo indispon\u00edvel\"}"));
        // The main looper is drained before reading, so values handed on through posted tasks are
        // in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(reply, viewModel.result.getValue());
        assertEquals("Saldo indispon\u00edvel", viewModel.errorMessage.getValue());

        failure.onResponse(new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Falha no sistema, tente novamente mais tarde!", viewModel.errorMessage.getValue());
    }
}
