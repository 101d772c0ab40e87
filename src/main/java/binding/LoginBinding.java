package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a screen with a header card of the user (ranking, shared line-up), set by its
 * activity after setContentView.
 */
public final class LoginBinding {
    public TextView actionText;
    public ViewGroup campoFrame;
    public TextView titleText;
    public ImageView backImage;
    public View formationCard;
    public TextView homeText;
    public TextView awayText;
    public View actionButton;
    public View loadingView;
    public RadioGroup radioGroup;
    public View resultCard;
    public TextView rankText;
    public ImageView teamImage;
    public TextView nameText;
    public TextView statusText;
    public TextView scoreText;
    public RecyclerView recyclerView;
    public ImageView avatarImage;
    public TextView levelText;
}
