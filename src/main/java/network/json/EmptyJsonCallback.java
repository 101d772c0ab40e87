package network.json;

import org.json.JSONObject;

import utils.async.AsyncCall;

/** An async callback that ignores the result. */
public final class EmptyJsonCallback implements AsyncCall.AsyncCallback {

    /**
     * Shared instance. The class holds no state, so one instance serves every caller.
     */
    public static final EmptyJsonCallback INSTANCE = new EmptyJsonCallback();

    @Override
    public void onResponse(JSONObject json) {}
}
