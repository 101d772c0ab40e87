/*
 * Callbacks a cashback store item list raises: item picks, terms, store opening, details.
 */
package features.cashback.adapters;

import features.cashback.data.CashbackItem;

public interface CashbackStoreItemAdapter$Listener {

    void onItemSelected(CashbackItem item);

    void onTermsClick();

    void onOpenStore();

    void onShowDetails();
}
