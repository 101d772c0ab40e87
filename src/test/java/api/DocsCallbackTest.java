/*
 * Feeds a JSON reply straight into JsonResponseCallback with a recording continuation and checks
 * what the suspended caller would receive for the documents and badges kinds.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import api.response.DocsResponse;
import data.PositonData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The documents answer parsed by JsonResponseCallback and handed to the suspended caller. */
@RunWith(RobolectricTestRunner.class)
public class DocsCallbackTest {

    /** What a JsonResponseCallback of this kind resumes its caller with for the reply, or null when it does not. */
    private static Object resumedWith(int kind, String reply) throws Exception {
        // A one-element array lets the anonymous continuation store the result; it stays null if
        // resumeWith is never called.
        Object[] resumed = new Object[1];
        Continuation<Object> continuation = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { resumed[0] = result; }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The result is read right after onResponse returns, so the test expects the callback to
        // resume within that call.
        new JsonResponseCallback(kind, continuation, activity).onResponse(new JSONObject(reply));
        return resumed[0];
    }

    @Test
    public void documentTypesResumeTheCallerWithTheParsedList() throws Exception {
        // Status 200 with an "itens" array inside "Object" gives two docs in array order, the
        // second with tipo CNH.
        DocsResponse response = (DocsResponse) resumedWith(1,
                "{\"Status\":200,\"Object\":{\"itens\":[{\"id\":3,\"tipo\":\"RG\"},{\"id\":4,\"tipo\":\"CNH\"}]}}");
        assertTrue(response.getOk());
        assertEquals(2, response.getDocs().size());
        assertEquals("CNH", ((PositonData) response.getDocs().get(1)).getTipo());
    }

    @Test
    public void aBadgesReplyWithoutAnObjectResumesTheCallerWithAFailure() throws Exception {
        // A 200 reply without "Object" must still resume the caller, with ok false; otherwise the
        // suspended caller would never continue.
        Object resumed = resumedWith(0, "{\"Status\":200,\"Message\":\"OK\"}");

        assertNotNull("the caller is never resumed", resumed);
        assertFalse(((ApiResponse2) resumed).getOk());
    }
}
