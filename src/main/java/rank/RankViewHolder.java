package rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One ranking row: position, avatar, name, subtitle and score. The fields stay null until the
 * adapter looks them up after inflation.
 */
public final class RankViewHolder extends RecyclerView.ViewHolder {
    public TextView rankView;
    public ImageView avatarView;
    public TextView nameView;
    public TextView subtitleView;
    public TextView scoreView;

    public RankViewHolder(View view) {
        super(view);
    }
}
