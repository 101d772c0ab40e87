/*
 * Holds public container, title and subtitle views; the constructor leaves them null for the
 * creator to fill.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public View container;

    public TextView title;
    public TextView subtitle;

    public TextItemHolder(View view) {
        super(view);
    }
}
