/*
 * Holds references to the views of one detail row, covering two teams with icon, label and score
 * each, plus round, championship, score and guess texts. Every field is public and stays null
 * until the code that creates the holder assigns it.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailHolder extends RecyclerView.ViewHolder {
    public View roundNumber;
    public ImageView team1Icon;
    public TextView championshipLabel;
    public TextView earnedScore;
    public TextView penaltyScore;
    public ImageView team2Icon;
    public TextView team1Label;
    public TextView team1Score;
    public TextView roundLabel;
    public TextView guessesMade;
    public TextView team2Label;
    public TextView team2Score;

    public DetailHolder(View view) {
        super(view);
    }
}
