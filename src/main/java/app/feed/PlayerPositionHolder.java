/*
 * Holds the name, shirt number and position text views of one player row, filled by
 * PlayerSelectorAdapter.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerPositionHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView numberText;
    public TextView positionText;

    public PlayerPositionHolder(View view) {
        super(view);
    }
}
