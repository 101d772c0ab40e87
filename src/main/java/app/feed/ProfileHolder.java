package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for one profile row; each field stays null until it is assigned after inflation.
 */
public final class ProfileHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public View container;
    public TextView handleText;
    public TextView nameText;
    public TextView timeText;

    public ProfileHolder(View view) {
        super(view);
    }
}
