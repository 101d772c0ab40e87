package app.player;

import org.json.JSONObject;

import utils.AsyncOperation;

/**
 * Base of the classes that send requests with themselves as the operation callback: each outcome
 * comes back to onSuccess or onError keyed by the request's operation code. Subclasses keep the
 * Activity the request runs for in activity (cast back where a Context or resource is needed) and,
 * where they store the user, the preferences wrapper in store.
 */
public abstract class JsonCallback implements AsyncOperation.IAsyncOpCallback {
    public Object activity;
    public Object store;

    public abstract void onSuccess(int op, int status, JSONObject json);

    public abstract void onError(int op, int status, JSONObject json);

    /**
     * How a request hands its outcome back. The status is the body's "Status" when present, else
     * 200 for an accepted reply and 0 for a failed one.
     */
    @Override
    public final void onOperationComplete(int op, JSONObject json, boolean success) {
        JSONObject body = json != null ? json : new JSONObject();
        int status = body.optInt("Status", success ? 200 : 0);
        if (success) {
            onSuccess(op, status, body);
        } else {
            onError(op, status, body);
        }
    }
}
