/*
 * Keeps the views of one video card: two CardViews, a thumbnail and title, subtitle and duration
 * texts. The fields start null until assigned.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoCardHolder extends RecyclerView.ViewHolder {
    public CardView firstCard;
    public ImageView thumbnail;
    public TextView subtitle;
    public CardView secondCard;
    public TextView duration;
    public TextView title;

    public VideoCardHolder(View view) {
        super(view);
    }
}
