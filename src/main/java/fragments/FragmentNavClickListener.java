/*
 * Click listener for the home screen whose int mode picks the action. Mode 0 logs a profile event
 * and then opens the profile screen; it sends code 301 when the signed-in user has no email and
 * 300 otherwise. Every other mode opens the clubs screen. While the start menu is in the
 * foreground it pushes the screen onto that menu's navigator, and otherwise it launches it through
 * startGeneric.
 */
package fragments;

import android.content.Intent;
import android.view.View;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.StartMenuActivity;

import features.profile.ui.activity.ProfileCompatActivity;

import app.photo.ImageLoader2;

import app.util.AppHelper;

public final class FragmentNavClickListener implements View.OnClickListener {

    public final HomeFragment owner;
    public final int mode;

    public FragmentNavClickListener(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                HomeFragment home = owner;
                // requireContext throws when the fragment is detached, so the whole branch is
                // skipped unless the fragment is added.
                if (home.isAdded()) {
                    String email = AppHelper.getUserData().getEmail();
                    if (email == null || email.isEmpty()) {
                        ImageLoader2.sendEvent(home.requireContext(), 301);
                    } else {
                        ImageLoader2.sendEvent(home.requireContext(), 300);
                    }
                    Intent profileIntent = new Intent(home.requireContext(), ProfileCompatActivity.class);
                    home.requireContext().startActivity(profileIntent);
                }
                break;
            default:
                HomeFragment fragment = owner;
                StartMenuActivity startMenu = MainActivity.startMenu;
                if (startMenu.isInForeground()) {
                    startMenu.navigator.a(new ClubsFragment(), "TimeFragment", null);
                } else {
                    startMenu.startGeneric(ClubsFragment.class);
                }
                break;
        }
    }
}
