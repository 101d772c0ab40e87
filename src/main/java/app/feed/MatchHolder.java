/*
 * Keeps the views of one match row: a CardView container, club name, score, status, result, date,
 * an icon and several plain views. The fields start null and are assigned by whoever builds the
 * holder.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class MatchHolder extends RecyclerView.ViewHolder {
    public View divider;
    public TextView clubName;
    public CardView container;
    public View viewScore;
    public View viewValorSt;
    public TextView matchStatus;
    public View viewAdquirido;
    public TextView matchResult;
    public ImageView icon;
    public TextView clubScore;
    public TextView purchaseDate;
    public View viewValorStd;

    public MatchHolder(View view) {
        super(view);
    }
}
