/*
 * Keeps the views of one progress row: two icons, title and subtitle texts, a CustomProgressBar
 * and a container. All fields start null until the creating code sets them.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import view.CustomProgressBar;

public final class ProgressHolder extends RecyclerView.ViewHolder {
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView subtitle;
    public TextView title;
    public CustomProgressBar progressBar;
    public View container;

    public ProgressHolder(View view) {
        super(view);
    }
}
