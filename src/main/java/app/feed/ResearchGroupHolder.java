/*
 * Holds the image, title, coins, check icon, lockIcon text and progress views of one research
 * group row. MixedListAdapter fills them in mode 1.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResearchGroupHolder extends RecyclerView.ViewHolder {
    public ImageView checkIcon;
    public TextView coinsText;
    public ImageView image;
    public TextView lockIcon;
    public TextView progressText;
    public TextView titleText;

    public ResearchGroupHolder(View view) {
        super(view);
    }
}
