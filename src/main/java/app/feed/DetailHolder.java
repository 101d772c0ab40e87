package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor sets none of these references, so the creating code must look up every field it
 * later binds.
 */
public final class DetailHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView icon;
    public TextView firstText;
    public TextView fourthText;
    public TextView labelText;
    public ImageView arrowIcon;
    public TextView subLabelText;
    public TextView subValueText;
    public TextView secondText;
    public TextView thirdText;
    public TextView titleText;
    public TextView valueText;

    public DetailHolder(View view) {
        super(view);
    }
}
