package utils.async;

import org.json.JSONObject;

/**
 * The callbacks of a server request.
 */
public final class AsyncCall {
    private AsyncCall() {
    }

    /** Gets the reply of a request (an empty object when there was none). */
    public interface AsyncCallback {
        void onResponse(JSONObject response);
    }

    /**
     * Decides whether a reply counts as a success. accepted tells whether its status was one the
     * request accepts; the result replaces it.
     */
    public interface ValidateCallback {
        boolean validate(JSONObject response, boolean accepted);
    }
}
