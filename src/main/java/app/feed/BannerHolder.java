/*
 * Holds public view references for one banner row. The constructor only hands the root view to
 * RecyclerView.ViewHolder, so every field stays null until the creating code assigns it.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public ImageView firstImage;
    public TextView firstText;
    public ImageView secondImage;
    public TextView fifthText;
    public TextView secondText;
    public TextView sixthText;
    public View extraView;
    public TextView thirdText;
    public TextView fourthText;

    public BannerHolder(View view) {
        super(view);
    }
}
