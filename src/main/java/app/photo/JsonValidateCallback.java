/*
 * Checks a JSON response for a VersionFetcher. It records the verdict from
 * SecondaryUserViewModel.isValidResponse in the holder's enabled flag and, when the response is
 * valid, stores a copy of it as the holder's payload. Every value of kind, whether 0, 1 or any
 * other, runs these same steps and returns the recorded flag.
 */
package app.photo;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.VersionFetcher;

import utils.async.AsyncCall;

public final class JsonValidateCallback implements AsyncCall.ValidateCallback {
    public final int kind;
    public final VersionFetcher holder;

    public JsonValidateCallback(VersionFetcher secondaryUserViewModel, int kind) {
        this.kind = kind;
        this.holder = secondaryUserViewModel;
    }

    @Override // utils.async.AsyncCall$ValidateCallback
    public final boolean validate(JSONObject response, boolean isError) {
        switch (this.kind) {
            case 0:
                VersionFetcher secondaryUserViewModel = this.holder;
                // enabled is overwritten on every call, so an invalid response clears an earlier
                // true value. The old payload is left in place.
                boolean iCallBack = SecondaryUserViewModel.isValidResponse(response, isError);
                secondaryUserViewModel.enabled = iCallBack;
                if (iCallBack) {
                    try {
                        // Parsing the response's text again builds a separate JSONObject, so later
                        // changes to response do not reach payload.
                        secondaryUserViewModel.payload = new JSONObject(
                                response.toString());
                    } catch (JSONException e) {
                        // If the copy fails, enabled stays true and payload keeps its previous
                        // value.
                        e.printStackTrace();
                    }
                }
                // Returns the value just stored, which always equals the validation result.
                return secondaryUserViewModel.enabled;
            case 1:
                VersionFetcher secondaryUserViewModel2 = this.holder;
                boolean iCallBack2 = SecondaryUserViewModel.isValidResponse(response, isError);
                secondaryUserViewModel2.enabled = iCallBack2;
                if (iCallBack2) {
                    try {
                        secondaryUserViewModel2.payload = new JSONObject(
                                response.toString());
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                return secondaryUserViewModel2.enabled;
            default:
                VersionFetcher holder = this.holder;
                boolean iCallBack3 = SecondaryUserViewModel.isValidResponse(response, isError);
                holder.enabled = iCallBack3;
                if (iCallBack3) {
                    try {
                        holder.payload = new JSONObject(
                                response.toString());
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                }
                return holder.enabled;
        }
    }
}
