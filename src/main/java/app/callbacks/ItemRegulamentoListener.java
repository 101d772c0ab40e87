/*
 * Validates JSON responses for the store item screen by passing them to
 * ImageLoader2.isResponseValid with the activity as context. All three branches of the mode switch
 * do the same thing, so the mode given at construction does not change the result.
 */
package app.callbacks;

import br.talvoria.flamengo.ItemLojaActivity;

import app.photo.ImageLoader2;

import org.json.JSONObject;

import utils.async.AsyncCall;

public final class ItemRegulamentoListener implements AsyncCall.ValidateCallback {

    public final int action;
    public final ItemLojaActivity activity;

    public ItemRegulamentoListener(ItemLojaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean validate(JSONObject jSONObject, boolean isValid) {
        ItemLojaActivity itemLojaActivity = this.activity;
        switch (this.action) {
            case 0: {
                int i = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                itemLojaActivity.getClass();
                return ImageLoader2.isResponseValid(itemLojaActivity, jSONObject);
            }
            case 1: {
                int i = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                itemLojaActivity.getClass();
                return ImageLoader2.isResponseValid(itemLojaActivity, jSONObject);
            }
            default: {
                int i = ItemLojaActivity.PERMISSION_REQUEST_CODE;
                itemLojaActivity.getClass();
                return ImageLoader2.isResponseValid(itemLojaActivity, jSONObject);
            }
        }
    }
}
