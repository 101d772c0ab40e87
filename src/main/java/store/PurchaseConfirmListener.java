package store;

import android.app.AlertDialog;
import android.view.View;

import br.talvoria.flamengo.ItemLojaActivity;

import data.ProdutoData;

import gb.ApiRequest;

/**
 * The confirm button of a product's purchase dialog (kind 3): closes the dialog, holds the
 * purchase button ("link") while the order is out, and sends the order for the product at the
 * price the dialog showed. The reply reaches the activity under operation code 2, which releases
 * the button.
 */
public final class PurchaseConfirmListener implements View.OnClickListener {
    public final ItemLojaActivity activity;
    public final ProdutoData product;
    public final AlertDialog dialog;
    public final int kind;

    public PurchaseConfirmListener(ItemLojaActivity activity, ProdutoData product, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.product = product;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 3) {
            return;
        }
        this.dialog.dismiss();
        this.activity.views.link.setEnabled(false);
        ApiRequest request = new ApiRequest(this.activity);
        request.appendNullableParam(this.product.getId(), "id");
        request.appendNullableParam(this.activity.discountAmount, "valor");
        request.operationCode = 2;
        request.operationCallback = this.activity;
        request.sendPostRequest("comprarProduto");
    }
}
