package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import view.CustomProgressBar;

/**
 * Row with a custom progress bar, two icons and two texts. Every field stays null until assigned.
 */
public final class ProgressHolder extends RecyclerView.ViewHolder {
    public ImageView iconLeft;
    public ImageView iconRight;
    public TextView subtitleText;
    public TextView titleText;
    public CustomProgressBar progressBar;
    public View container;

    public ProgressHolder(View view) {
        super(view);
    }
}
