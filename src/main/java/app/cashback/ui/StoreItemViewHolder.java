/*
 * Holds the views of one cashback row, looked up by id once when the holder is created, so binding
 * does not search the view tree again.
 */
package app.cashback.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StoreItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView balanceView;
    public final ImageButton actionButton;
    public final LinearLayout containerLayout;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    public StoreItemViewHolder(View view) {
        super(view);
        // CashbackStoreAdapter uses this holder for both row layouts. A view missing from the
        // inflated layout leaves its field null, and each row type reads only its own fields.
        this.titleView = (TextView) view.findViewById(2131362849);
        this.subtitleView = (TextView) view.findViewById(2131362787);
        this.balanceView = (TextView) view.findViewById(2131361907);
        TextView textView = (TextView) view.findViewById(2131361991);
        this.valueView = (TextView) view.findViewById(2131362868);
        this.detailView = (TextView) view.findViewById(2131362404);
        this.actionButton = (ImageButton) view.findViewById(2131363167);
        this.containerLayout = (LinearLayout) view.findViewById(2131362217);
    }
}
