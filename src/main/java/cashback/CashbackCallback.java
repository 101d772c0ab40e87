/*
 * Turns one JSON answer from an AsyncCall into updates on a CashbackViewModel, with the branch
 * fixed by the type given at construction. Type 2 reads a success answer and sets success and the
 * status message. Every other type, 0, 1 or any other value, takes the same error path: the
 * answer's "message", or a fixed fallback text when that key is absent, goes to errorMessage.
 * CashbackViewModel.loadHome uses type 1 as its failure callback.
 */
package cashback;

import androidx.lifecycle.y_2;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import utils.async.AsyncCall;

public final class CashbackCallback implements AsyncCall.AsyncCallback {
    public final CashbackViewModel viewModel;
    /**
     * Chooses the branch in onResponse; values with no case of their own fall to default, which
     * acts as the error path.
     */
    public final int type;

    public CashbackCallback(final CashbackViewModel cashbackViewModel, final int i) {
        this.type = i;
        this.viewModel = cashbackViewModel;
    }

    @Override
    public final void onResponse(final JSONObject response) {
        switch (type) {
            default: {
                final y_2 errorMessage = this.viewModel.errorMessage;
                String message = null;
                try {
                    // has is checked first so getString, which throws on a missing key, only runs
                    // when the key exists.
                    if (response.has("message")) {
                        message = response.getString("message");
                    } else {
                        message = "Falha no sistema, tente novamente mais tarde!";
                    }
                    errorMessage.l(message);
                } catch (JSONException e) {
                    // If reading the message fails, the fallback text is set instead, so a message
                    // is still set.
                    e.printStackTrace();
                    try {
                        errorMessage.l("Falha no sistema, tente novamente mais tarde!");
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                final y_2 errorMessage = this.viewModel.errorMessage;
                String message = null;
                try {
                    if (response.has("message")) {
                        message = response.getString("message");
                    } else {
                        message = "Falha no sistema, tente novamente mais tarde!";
                    }
                    errorMessage.l(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorMessage.l("Falha no sistema, tente novamente mais tarde!");
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                final CashbackViewModel cashbackViewModel = this.viewModel;
                // Both checks must pass: an answer without "status", or with any other status such
                // as 404, leaves every field unchanged.
                if (response.has("status") && response.optInt("status") == 200) {
                    cashbackViewModel.success.l(true);
                    if (response.has("object")) {
                        // optJSONObject gives null when "object" is not a JSON object, and
                        // requireNonNull then throws a NullPointerException after success was
                        // already set.
                        cashbackViewModel.statusMessage.l(Objects.requireNonNull(response.optJSONObject("object")).optString("message"));
                    }
                    break;
                }
                break;
            }
            case 0: {
                final y_2 errorMessage = this.viewModel.errorMessage;
                String message = null;
                try {
                    if (response.has("message")) {
                        message = response.getString("message");
                    } else {
                        message = "Falha no sistema, tente novamente mais tarde!";
                    }
                    errorMessage.l(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorMessage.l("Falha no sistema, tente novamente mais tarde!");
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
