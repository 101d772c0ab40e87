package results;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import org.json.JSONObject;

import app.network.callback.RepositoryJsonCallback;
import app.photo.ImageLoader2;
import cashback.CashbackPageViewModel;
import utils.async.AsyncCall;

/**
 * One listener for three roles, told apart by kind. As a request's validator (kinds 6 and 17, target
 * the repository callback the reply goes to) a reply counts as valid when ImageLoader2 accepts it
 * for the repository's activity. As the result callback of the badges screens' launcher (kinds 3
 * and 4, target the activity) it reads nothing: those screens launch nothing whose result they use.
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

    @Override
    public void onActivityResult(Object result) {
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
