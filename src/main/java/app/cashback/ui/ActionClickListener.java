/*
 * Forwards a tap to the adapter's listener: action 0 calls onOpenStore, and every other action
 * value calls onShowDetails.
 */
package app.cashback.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final CashbackStoreAdapter adapter;

    public ActionClickListener(CashbackStoreAdapter cashbackStoreAdapter, int i5) {
        this.action = i5;
        this.adapter = cashbackStoreAdapter;
    }

    @Override
    public final void onClick(View view) {
        // CashbackStoreAdapter passes 0 for the action button and 1 for the row container.
        switch (this.action) {
            case 0:
                this.adapter.listener.onOpenStore();
                break;
            default:
                this.adapter.listener.onShowDetails();
                break;
        }
    }
}
