/*
 * Menu button handler of the home list, whose kind picks the action. Kind 0 opens the news center,
 * 1 shows the profile, and any other value launches notifications through the adapter's listener.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.AppHelper;

import br.talvoria.flamengo.CentralNoticiasActivity;

import fragments.ProfileFragment;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;

    public final HomeAdapter owner;

    public MenuClickListener(HomeAdapter adapter, int kind) {
            this.kind = kind;
            this.owner = adapter;
    }


    @Override
    public final void onClick(View v) {
        switch (this.kind) {
        case 0:
        {
            HomeAdapter adapter = this.owner;
            adapter.getClass();
            Activity activity = adapter.activity;
            Intent intent = new Intent(activity, CentralNoticiasActivity.class);
            // std is 1 for a premium user and 0 for any other user.
            intent.putExtra("std", AppHelper.getUserData().isPremium() ? 1 : 0);
            activity.startActivity(intent);
            return;
        }
        case 1:
        {
            HomeAdapter adapter = this.owner;
            adapter.getClass();
            ProfileFragment fragment = new ProfileFragment();
            // The profile is shown through the adapter's extraViewModel under the tag Perfil, with
            // a new fragment instance on each click.
            adapter.extraViewModel.showFragment(fragment, "Perfil");
            return;
        }
        default:
        {
            this.owner.listener.launchNotifications();
            return;
        }
        }
    }
}
