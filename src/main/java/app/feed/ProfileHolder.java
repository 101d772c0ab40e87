/*
 * Holds an icon, a container view and title, subtitle and description texts for one profile-style
 * row; fields stay null until assigned.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public View container;
    public TextView subtitle;
    public TextView title;
    public TextView description;

    public ProfileHolder(View view) {
        super(view);
    }
}
