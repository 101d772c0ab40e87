/*
 * Holds public view references for a list row. The fields stay null until the creating code
 * assigns them, because the constructor only passes the root view up.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;
    public View container;
    public TextView subtitle;
    public TextView category;
    public TextView date;
    public TextView label;


    public ListItemHolder(View view) {
        super(view);
    }
}
