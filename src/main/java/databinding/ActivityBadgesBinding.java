package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.talvoria.flamengo.R;

/**
 * View binding of layout activity_badges: the badges screen with its three clickable tabs, the
 * badges list and the user's header. Bound by BadgesCompatAction kind 1, which checks the layout's
 * views. userImage is a view.CustomUserImage. The coins text, the button that opens the image
 * picker and the loading indicator are found in the root.
 */
public final class ActivityBadgesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView firstClickable;
    @NonNull
    public final RecyclerView badgesList;
    @NonNull
    public final TextView secondClickable;
    @NonNull
    public final TextView thirdClickable;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LinearLayout userImage;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userLevel;
    @NonNull
    public final TextView coinsText;
    @NonNull
    public final View coinsButton;
    @NonNull
    public final View loadingView;

    public ActivityBadgesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstClickable,
            @NonNull RecyclerView badgesList, @NonNull TextView secondClickable, @NonNull TextView thirdClickable,
            @NonNull ConstraintLayout header, @NonNull ImageView headerImage, @NonNull LinearLayout userImage,
            @NonNull TextView userName, @NonNull TextView userLevel) {
        this.rootView = rootView;
        this.firstClickable = firstClickable;
        this.badgesList = badgesList;
        this.secondClickable = secondClickable;
        this.thirdClickable = thirdClickable;
        this.header = header;
        this.headerImage = headerImage;
        this.userImage = userImage;
        this.userName = userName;
        this.userLevel = userLevel;
        this.coinsText = rootView.findViewById(R.id.id_7f0a0421);
        this.coinsButton = rootView.findViewById(R.id.badges_coins_button);
        this.loadingView = rootView.findViewById(R.id.badges_loading);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
