/*
 * Validates async responses for the athlete profile screen by passing the JSON and the activity's
 * inner activity reference to the shared validator. Both action values make the same call, so the
 * result never depends on the action or on isSuccessful.
 */
package app.callbacks;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.PerfilAtletaActivity;

import app.photo.ImageLoader2;

import org.json.JSONObject;

import utils.async.AsyncCall;

public final class AthleteProfileValidateCallback implements AsyncCall.ValidateCallback {

    public final int action;

    public final PerfilAtletaActivity activity;

    public AthleteProfileValidateCallback(PerfilAtletaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public boolean validate(JSONObject responseJson, boolean isSuccessful) {

        // The profile activity is held as a MainActivity so that its activity field can be
        // reached.
        MainActivity mainActivity = activity;

        if (action == 0) {
            return ImageLoader2.validateResponse(mainActivity.activity, responseJson);
        }

        return ImageLoader2.validateResponse(mainActivity.activity, responseJson);
    }
}
