package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fields start null; the constructor only passes the view on, so callers assign each field.
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    public TextView firstText;
    public ImageView image;
    public View container;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;


    public ListItemHolder(View view) {
        super(view);
    }
}
