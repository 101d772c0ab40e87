/*
 * RecyclerView holder for a single ImageView, which starts null because the constructor leaves it
 * unset.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public ImageViewHolder(View v) {
        super(v);
    }
}
