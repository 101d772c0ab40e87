package app.cashback.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One day of the cashback statement: its date header, the rows of that day and the divider under
 * them. The fields stay null until the adapter looks them up after inflation.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public LinearLayout itemsLayout;
    public View divider;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
