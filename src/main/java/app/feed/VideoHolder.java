/*
 * Holds one video row's views for VideoListAdapter: two CardViews, a thumbnail, title, subtitle
 * and duration texts, and a ConstraintLayout sized in compact mode.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout contentLayout;
    public TextView durationText;
    public CardView firstCard;
    public CardView secondCard;
    public TextView subtitleText;
    public ImageView thumbnail;
    public TextView titleText;

    public VideoHolder(View view) {
        super(view);
    }
}
