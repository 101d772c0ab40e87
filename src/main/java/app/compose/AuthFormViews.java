package app.compose;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the child views a screen looked up once after inflating its layout: the sign-in form, the
 * store's search and totals bar, and a carousel item.
 */
public final class AuthFormViews {
    // Sign-in form
    public View loginInput;
    public View passwordInput;
    public View registerLink;
    public View loginButton;
    public View recoverLink;
    public View banner;
    public View loadingLayout;
    public View logoView;

    // Store: the ungrouped products, the totals bar, the product groups and the search field
    public View ungroupedSection;
    public RecyclerView ungroupedList;
    public View titleText;
    public View valueText;
    public View actionText;
    public ViewGroup groupsContainer;
    public View clearButton;
    public View searchField;

    // Carousel item
    public View contentView;
    public LinearLayout infoLayout;
    public FrameLayout imageFrame;
    public ImageView photoView;
    public ImageView flagView;
    public ImageView badgeView;
    public TextView titleView;
    public TextView subtitleView;
}
