/*
 * Holds public references to layout views and has no behavior of its own. Every field starts null
 * and is assigned by whoever builds the holder, so code that reads a field relies on that
 * assignment having happened first. The class does not inflate or look up any view.
 */
package app.callbacks;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public final class PlayerViewHolder {
    public ScrollView scrollView;
    public LinearLayout headerLayout;
    public TextView labelText;
    public ProgressBar timerProgress;
    public TextView timerText;
    public TextView statusText;
    public TextView detailText;
    public TextView infoText;
    public LinearLayout contentLayout;
    public LinearLayout bodyLayout;
    public Button actionButton;
    public TextView footerText;
    public LinearLayout iconLayout;
    public TextView titleText;
    public TextView coinsText;
    public ImageView imageView;
    public LinearLayout footerLayout;
    // The quiz's question header: title, question text, question count and hit count.
    public TextView overlayText;
    public TextView durationText;
    public TextView seekBar;
    public TextView positionText;
}
