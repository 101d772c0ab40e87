package app.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves imageView null; it must be assigned before the holder is bound.
 */
public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ThumbnailViewHolder(View v) {
        super(v);
    }
}
