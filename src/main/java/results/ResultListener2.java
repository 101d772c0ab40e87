package results;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import org.json.JSONObject;

import app.network.callback.RepositoryJsonCallback;
import app.photo.ImageLoader2;
import utils.async.AsyncCall;

/**
 * One listener for two roles, told apart by kind. As a request's validator (kinds 6 and 17, target
 * the repository callback the reply goes to) a reply counts as valid when ImageLoader2 accepts it
 * for the repository's activity. As the result callback of the badges screens' launcher (kinds 3
 * and 4, target the activity) it reads nothing: those screens launch nothing whose result they use.
 */
public final class ResultListener2 implements AsyncCall.ValidateCallback, ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;

    public ResultListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean validate(JSONObject response, boolean accepted) {
        Context context = (Context) ((RepositoryJsonCallback) target).activity;
        return ImageLoader2.validateResponse(context, response);
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
