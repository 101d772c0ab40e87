package utils;

import org.json.JSONObject;

/**
 * Requests that report back to one callback, telling their replies apart by an operation id.
 */
public final class AsyncOperation {
    private AsyncOperation() {
    }

    /**
     * Gets each reply of a request sent with an operation id: the id, the reply (an empty object
     * when the request failed before one came) and whether it was accepted.
     */
    public interface IAsyncOpCallback {
        void onOperationComplete(int opId, JSONObject response, boolean success);
    }
}
