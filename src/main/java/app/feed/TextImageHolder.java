/*
 * Keeps an image plus title, label, value and extra text views for one row; all fields stay null
 * until the creating code assigns them.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextImageHolder extends RecyclerView.ViewHolder {
    public TextView extraText;
    public ImageView image;
    public TextView labelText;
    public TextView titleText;
    public TextView valueText;

    public TextImageHolder(View view) {
        super(view);
    }
}
