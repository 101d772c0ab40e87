package app.player;

import org.json.JSONObject;

import utils.AsyncOperation;

/**
 * Base of the classes that send requests with themselves as the operation callback: each reply
 * comes back to onSuccess or onError with the request's operation id and the reply's "Status"
 * (or "status"; -1 when it has neither).
 */
public abstract class JsonCallback implements AsyncOperation.IAsyncOpCallback {
    /** The screen the requests are sent for (an Activity). */
    public Object activity;
    /** The app's store (a d_2). */
    public Object store;

    @Override
    public void onOperationComplete(int opId, JSONObject response, boolean success) {
        int status = response.has("Status") ? response.optInt("Status", -1) : response.optInt("status", -1);
        if (success) {
            onSuccess(opId, status, response);
        } else {
            onError(opId, status, response);
        }
    }

    public abstract void onSuccess(int opId, int status, JSONObject response);

    public abstract void onError(int opId, int status, JSONObject response);
}
