/*
 * Holds the card's views; NewsAdapter.onCreateViewHolder assigns every field by id lookup right
 * after constructing it.
 */
package app.feed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class NewsHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public Button categoryButton;
    public ImageView image;
    public CardView card;

    public TextView description;
    public TextView date;

    public NewsHolder(View view) {
        super(view);
    }
}
