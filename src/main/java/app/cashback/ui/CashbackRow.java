/*
 * One list row: type 0 rows carry a CashbackItem, and type 1 rows carry amount, which is read as a
 * Double and a String.
 */
package app.cashback.ui;

import features.cashback.data.CashbackItem;

public final class CashbackRow {
    public CashbackItem item;
    public int type;
    public com.airbnb.lottie.network.d_2 amount;

    public CashbackRow(CashbackItem item) {
        this.type = 0;
        this.item = item;
    }

    public CashbackRow() {
    }
}
