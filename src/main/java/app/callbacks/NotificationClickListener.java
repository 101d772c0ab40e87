/*
 * Handles clicks on the notification screen. Action 0 toggles the floating button. Action 1 sends
 * a "setAllRead" GET request, whose result comes back to the fragment as operation 1, and then
 * toggles the button. Any other action opens the side menu fragment through the start menu's
 * navigator and then triggers back navigation on the host activity.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import gb.ApiRequest;
import app.color.CompositeCallback;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.NotificationFragment;
import br.talvoria.flamengo.StartMenuActivity;
import features.side_menu.ui.fragments.SideMenuCompatFragment;

public final class NotificationClickListener implements View.OnClickListener {

    public final int action;

    public final NotificationFragment fragment;

    public NotificationClickListener(NotificationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch (action) {

            case 0:
                fragment.toggleFab();
                return;

            case 1:
                NotificationFragment notificationFragment = fragment;

                StartMenuActivity context = MainActivity.startMenu;
                // The request uses the start-menu activity held statically by MainActivity, with
                // validation code 8.
                ApiRequest request = new ApiRequest(context, 184);
                request.validateCallback = new CompositeCallback(8);
                request.operationCode = 1;
                request.operationCallback = notificationFragment;
                request.sendGetRequest("setAllRead");
                // The button is toggled right after the request is sent, without waiting for the
                // reply.
                fragment.toggleFab();

                return;

            default:
                final Fragment fragment = this.fragment;
                SideMenuCompatFragment fragment2 = new SideMenuCompatFragment();

                StartMenuActivity model = MainActivity.startMenu;
                // The side menu is pushed before the back press, so the back press runs after it
                // has been added.
                model.navigator.a(fragment2, "SideMenuCompatFragment", "Menu");

                fragment.requireActivity().onBackPressed();

                return;

        }
    }
}
