package fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for the profile views (and the sign-up form's fields). Most fields are typed only
 * as View, so callers cast them.
 * getRoot returns null until rootView is assigned.
 */
public final class ProfileViewBinding implements ViewBinding {
    public View avatarView;
    public View rootView;
    public TextView nameText;
    public View coinsText;
    public View recyclerView;
    public TextView coinsLabelText;
    public View container;
    public View emptyView;
    public TextView levelText;
    public View dividerView;
    public View footerView;
    public View notificationText;
    public View badgeView;
    public TextView badgeText;
    public View headerView;
    public View loadingView;
    public EditText nameInput;
    public EditText emailInput;
    public EditText confirmEmailInput;
    public EditText cpfInput;
    public EditText profileCity;
    public EditText profileBet;
    public EditText passwordInput;
    public EditText confirmPasswordInput;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }

    public void setRoot(View root) {
        rootView = root;
    }
}
