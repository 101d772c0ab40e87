/*
 * Keeps a title text and a nested RecyclerView for one row; both start null until assigned.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListHolder extends RecyclerView.ViewHolder {
    public RecyclerView nestedList;
    public TextView title;

    public NestedListHolder(View view) {
        super(view);
    }
}
