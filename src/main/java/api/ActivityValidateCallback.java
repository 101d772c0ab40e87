/*
 * Decides whether a JSON response from an asynchronous call counts as valid, based on the kind
 * chosen at construction. Kind 1 checks the response's Status field itself and shows a message on
 * rejection. Every other kind, including 0, hands the check to ImageLoader2.validateResponse.
 */
package api;

import br.talvoria.flamengo.R;
import android.app.Activity;

import app.photo.ImageLoader2;

import core.SharedState;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import utils.async.AsyncCall;

public final class ActivityValidateCallback implements AsyncCall.ValidateCallback {
    public final int kind;
    public final Activity activity;

    public ActivityValidateCallback(Activity activity, int kindIdentifier) {
        this.kind = kindIdentifier;
        this.activity = activity;
    }

    @Override
    public boolean validate(JSONObject jSONObject, boolean z) {
        boolean m;
        switch (kind) {
            case 1:
                m = false;
                try {
                    ImageLoader2.logResponse(activity, jSONObject);
                    // With no Status field, or any status other than 406 or 200, m stays false. A
                    // 406 shows the server's msg if there is one, otherwise the verify_login
                    // string, and still returns false.
                    if (!jSONObject.has("Status")) {
                    } else if (jSONObject.getInt("Status") == 406) {
                        ImageLoader2.showMessage(activity, jSONObject.has("msg") ? jSONObject.getString("msg")
                                : activity.getResources().getString(R.string.verify_login));
                    } else if (jSONObject.getInt("Status") == 200) {
                        m = true;
                    }
                    return m;
                } catch (JSONException e) {
                    SharedState.logger.getClass();
                    Logger2.logError();
                }
                return false;
            case 0:
                return ImageLoader2.validateResponse(activity, jSONObject);
            default:
                return ImageLoader2.validateResponse(activity, jSONObject);
        }
    }
}
