/*
 * Holds one banner card's views for RecyclerView reuse: a container, four images and a title. The
 * constructor sets none of them, so each starts null until assigned.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerCardViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView imageFour;
    public ImageView imageOne;
    public ImageView imageThree;
    public ImageView imageTwo;
    public TextView titleText;

    public BannerCardViewHolder(View v) {
        super(v);
    }
}
