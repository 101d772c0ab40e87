package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * References for one match card and its divider views. The constructor only keeps the row view, so
 * every field starts null until it is looked up.
 */
public final class MatchHolder extends RecyclerView.ViewHolder {
    public View badgeDivider;
    public TextView badgeText;
    public CardView card;
    public View cardDivider;
    public View footerDivider;
    public TextView footerText;
    public View headerDivider;
    public TextView headerText;
    public ImageView logo;
    public TextView nameText;
    public TextView scoreText;
    public View scoreDivider;

    public MatchHolder(View view) {
        super(view);
    }
}
