package data;

import org.json.JSONObject;

import app.auth.UserSession;

import utils.async.AsyncCall;

/**
 * A request's reply checks and reply handlers for the user session. As a validator a reply counts
 * when its Status was accepted; the profile's (kind 1) must also carry its "Object". As a reply handler,
 * registration's replies go to the session as login replies: kind 3 the accepted one, kind 4 the
 * failed one.
 */
public final class ResponseHandler implements AsyncCall.ValidateCallback, AsyncCall.AsyncCallback {
    public final UserSession session;
    public final int kind;

    public ResponseHandler(UserSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public boolean validate(JSONObject response, boolean accepted) {
        switch (kind) {
            case 1:
                return accepted && response.has("Object");
            default:
                return accepted;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        int status = response.optInt("Status", kind == 3 ? 200 : 0);
        if (kind == 3) {
            session.onSuccess(3, status, response);
        } else {
            session.onError(3, status, response);
        }
    }
}
