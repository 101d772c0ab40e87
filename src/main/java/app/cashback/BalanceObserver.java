/*
 * Forwards LiveData changes to a CashbackListFragment in one of two ways, chosen by observerType.
 * A JSONObject goes to showResponse. A Boolean sets the list adapter's balanceVisible flag and
 * asks every row to rebind so it redraws with the new flag.
 */
package app.cashback;

import app.cashback.ui.CashbackStoreAdapter;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

public final class BalanceObserver implements Observer {
    // 0 forwards the list response, any other value reacts to the balance visibility flag
    public final int observerType;

    public BalanceObserver(CashbackListFragment cashbackListFragment, int observerType) {
        this.observerType = observerType;
        this.fragment = cashbackListFragment;
    }

    public final CashbackListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        CashbackStoreAdapter cashbackStoreAdapter;
        switch (this.observerType) {
            case 0:
                this.fragment.showResponse((JSONObject) obj);
                return;
            default:
                // The cast and unboxing expect a non-null Boolean; a null value would throw on
                // unboxing.
                Boolean bool = (Boolean) obj;
                CashbackListFragment cashbackListFragment = this.fragment;
                if (bool.booleanValue()) {
                    cashbackStoreAdapter = cashbackListFragment.adapter;
                    // With no adapter yet, the flag is dropped rather than stored, so the
                    // visibility only reaches an adapter that exists when the value arrives.
                    if (cashbackStoreAdapter != null) {
                        cashbackStoreAdapter.balanceVisible=Boolean.TRUE;
                        cashbackStoreAdapter.notifyItemRangeChanged(0, cashbackStoreAdapter.rows.size());
                        return;
                    }
                    return;
                }
                cashbackStoreAdapter = cashbackListFragment.adapter;
                if (cashbackStoreAdapter != null) {
                    cashbackStoreAdapter.balanceVisible=Boolean.FALSE;
                    cashbackStoreAdapter.notifyItemRangeChanged(0, cashbackStoreAdapter.rows.size());
                    return;
                }
                return;
        }
    }
}
