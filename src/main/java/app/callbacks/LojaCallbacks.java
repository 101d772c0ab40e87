/*
 * Serves LojaActivity both as the response check for its async calls and as the click listener for
 * its product list. Validation goes to ImageLoader2 with the activity's own activity field. For a
 * click, kind 1 records event 86 with the product id and then opens the item with false. Any other
 * kind opens it with true and records nothing.
 */
package app.callbacks;

import adapter.AdapterLojaItens;

import br.talvoria.flamengo.LojaActivity;

import data.ProdutoData;

import app.photo.ImageLoader2;

import org.json.JSONObject;

import utils.async.AsyncCall;

public final class LojaCallbacks implements AsyncCall.ValidateCallback, AdapterLojaItens.Listener {
    public final int kind;
    public final LojaActivity activity;

    public LojaCallbacks(LojaActivity lojaActivity, int i) {
        this.kind = i;
        this.activity = lojaActivity;
    }

    @Override // utils.async.AsyncCall$ValidateCallback
    public boolean validate(JSONObject jSONObject, boolean z) {
        // The boolean argument is not used, so the result depends only on the JSON and the
        // activity.
        return ImageLoader2.validateResponse(this.activity.activity, jSONObject);
    }

    @Override // adapter.AdapterLojaItens.Listener
    public void onProductClick(ProdutoData produtoData) {
        switch (this.kind) {
            case 1:
                ImageLoader2.trackEvent(86, produtoData.getId(), this.activity.activity);
                this.activity.openItem(produtoData, false);
                return;
            default:
                this.activity.openItem(produtoData, true);
                return;
        }
    }
}
