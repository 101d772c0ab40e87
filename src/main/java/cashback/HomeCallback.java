/*
 * Routes one JSON answer into a HomeViewModel: type 0 hands a non-null answer to result, while
 * every other type treats the answer as a failure and sets errorMessage from its "message" or a
 * fixed fallback text.
 */
package cashback;

import androidx.lifecycle.y_2;

import org.json.JSONException;
import org.json.JSONObject;

import utils.async.AsyncCall;

public final class HomeCallback implements AsyncCall.AsyncCallback {
    public final int type;
    public final HomeViewModel viewModel;

    public HomeCallback(HomeViewModel homeViewModel, int i) {
        this.type = i;
        this.viewModel = homeViewModel;
    }

    @Override
    public final void onResponse(JSONObject response) {
        HomeViewModel cashbackHomeViewModel;
        String string;
        y_2 errorMessage;
        switch (this.type) {
            default: {
                errorMessage = this.viewModel.errorMessage;
                try {
                    // For {"message":"Timeout"} errorMessage gets "Timeout"; for {} it gets the
                    // fallback text.
                    if (response.has("message")) {
                        string = response.getString("message");
                        errorMessage.l(string);
                        break;
                    } else {
                        errorMessage.l("Falha no sistema, tente novamente mais tarde!");
                        break;
                    }
                } catch (JSONException e) {
                    // A read failure also ends in the fallback text, so this path still leaves a
                    // message.
                    e.printStackTrace();
                    try {
                        errorMessage.l("Falha no sistema, tente novamente mais tarde!");
                    } catch (Exception e1) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 0: {
                cashbackHomeViewModel = this.viewModel;
                // Only case 0 checks for null; a null answer there leaves result unchanged.
                if (response != null) {
                    cashbackHomeViewModel.result.l(response);
                }
            }
        }
    }
}
