package listener;

import org.json.JSONObject;

import cashback.CashbackPageViewModel;
import utils.async.AsyncCall;

/**
 * A failed request's reply. Kind 8 (a cashback page that did not load) posts the server's message,
 * or the fixed fallback text when it has none, to the page view model's error.
 */
public final class ResultListener2 implements AsyncCall.AsyncCallback {
    public final Object target;
    public final int kind;

    public ResultListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        if (this.kind == 8) {
            CashbackPageViewModel viewModel = (CashbackPageViewModel) this.target;
            String message = response != null ? response.optString("message", "") : "";
            viewModel.error.l(message.isEmpty() ? "Falha no sistema, tente novamente mais tarde!" : message);
        }
    }
}
