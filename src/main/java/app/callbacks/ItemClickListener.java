/*
 * Routes taps on the store item screen to one of four behaviours, chosen by the action code given
 * at construction. These are marking the screen as loading, expanding the item and fetching its
 * regulation, closing the screen, or copying the item's code to the clipboard. All the state it
 * reads or changes lives on the ItemLojaActivity.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import br.talvoria.flamengo.ItemLojaActivity;
import br.talvoria.flamengo.R;

import app.photo.ImageLoader2;

import gb.ApiRequest;

public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final ItemLojaActivity activity;

    public ItemClickListener(ItemLojaActivity itemLojaActivity, int action) {
        this.action = action;
        this.activity = itemLojaActivity;
    }

    @Override
    public final void onClick(View view) {
        ItemLojaActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.isLoading = true;
                return;
            }
            case 1: {
                // Expanding runs once: after isExpanded is set, later taps do nothing. The request
                // below is skipped when descriptionHtml is already present.
                if (!activity.isExpanded) {
                    ImageLoader2.trackEvent(90, activity.productId, activity);
                    activity.isExpanded = true;

                    if (activity.descriptionHtml == null) {
                        // GET getRegulamentoProduto with the product id as "id".
                        // ItemRegulamentoListener mode 0 checks the response, and the activity
                        // receives it under operation code 1.
                        ApiRequest apiRequest = new ApiRequest((Context) activity);
                        apiRequest.appendNullableParam(activity.productId, "id");
                        apiRequest.validateCallback = new ItemRegulamentoListener(activity, 0);
                        apiRequest.operationCode = 1;
                        apiRequest.operationCallback = activity;
                        apiRequest.sendGetRequest("getRegulamentoProduto");
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                activity.finish();
                return;
            }
            // Every action code other than 0, 1 and 2 lands here and copies codeText as plain
            // text, then confirms with a short toast.
            default: {
                String copyText = ((TextView) activity.views.codeText).getText().toString();
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Copied Text", (CharSequence) copyText));
                Toast.makeText((Context) activity, (CharSequence) activity.getResources().getString(R.string.toast_copied), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
