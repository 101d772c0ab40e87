package results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import org.json.JSONObject;

import app.network.callback.RepositoryJsonCallback;
import app.photo.ImageLoader2;
import app.ui.ComposableLambdaBlock;
import cashback.CashbackPageViewModel;
import features.badges.ui.activity.BadgesActivity;
import features.badges.ui.activity.BadgesCompatActivity;
import utils.async.AsyncCall;

/**
 * One listener for three roles, told apart by kind. As a request's validator (kinds 6 and 17, target
 * the repository callback the reply goes to) a reply counts as valid when ImageLoader2 accepts it
 * for the repository's activity. As the result callback of the badges screens' launcher (kinds 3
 * and 4, target the activity) it sends the picture picked there as the user's photo.
 * As a failed request's reply (kind 8, a cashback page that did not load) it posts the server's
 * message, or the fixed fallback text when it has none, to the page view model's error.
 */
public final class ResultListener2 implements AsyncCall.ValidateCallback, AsyncCall.AsyncCallback,
        ActivityResultCallback<Object> {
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

    /**
     * As the profile's launcher does it: a photo of the in-app camera (request 101, its file) or a picture from the
     * gallery (its path resolved) is sent as the user's photo through the screen's view model, whose user then shows
     * it. "cam" (1 back, 2 front camera) goes with it; a cancelled pick sends nothing.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult picked = (ActivityResult) result;
        Intent data = picked.getData();
        if (picked.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Activity activity = (Activity) target;
        boolean camera = data.getIntExtra("requestCode", -1) == 101;
        Uri picture = camera ? data.getData() : Uri.parse(ImageLoader2.resolvePath(activity, data.getData()));
        Object viewModel = kind == 4 ? ((BadgesCompatActivity) target).getViewModel()
                : ((BadgesActivity) target).getViewModel().getValue();
        new ComposableLambdaBlock(kind == 4 ? 2 : 3, viewModel, activity).invoke(picture, data.getIntExtra("cam", 0), camera);
    }

    @Override
    public void onResponse(JSONObject response) {
        if (kind == 8) {
            CashbackPageViewModel viewModel = (CashbackPageViewModel) target;
            viewModel.loading.k(false);
            String message = response != null ? response.optString("message", "") : "";
            viewModel.error.l(message.isEmpty() ? "Falha no sistema, tente novamente mais tarde!" : message);
        }
    }
}
