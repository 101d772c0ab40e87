/*
 * Validates JSON responses for CentralNoticiasActivity's async calls by passing them to
 * ImageLoader2.validateResponse with the activity's activity context.
 */
package app.callbacks;

import br.talvoria.flamengo.CentralNoticiasActivity;

import org.json.JSONObject;

import app.photo.ImageLoader2;
import utils.async.AsyncCall;

//---------------------NOTICIAS---------------------//

public final class NoticiasValidateListener implements AsyncCall.ValidateCallback {
    public final int action;
    public final CentralNoticiasActivity activity;

    public NoticiasValidateListener(CentralNoticiasActivity central,int validateCode) {
        action = validateCode;
        activity=central;
    }

    @Override
    public final boolean validate(JSONObject requestData, boolean v) {
        // Every action code makes the same call, and the boolean argument is not read, so the
        // result depends only on the response and the context.
        switch (action) {
            case 0:
                return ImageLoader2.validateResponse(activity.activity,requestData);
            case 1:
                return ImageLoader2.validateResponse(activity.activity,requestData);
            default:
                return ImageLoader2.validateResponse(activity.activity,requestData);
        }
    }
}
