/*
 * Keeps the start menu's bottom navigation and its shown section in step in both directions.
 * Picking an item shows the matching section through StartMenuActivity, and for four of the five
 * handled items it also asks the TakeoverLauncher to show a takeover of the matching type. When a
 * fragment is shown, onFragmentSelected marks the item that belongs to it. The floating action
 * button gets its default icon back whenever an item other than controller_findout is picked.
 */
package app.callbacks;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.media3.extractor.j_2;

import br.talvoria.flamengo.R;
import br.talvoria.flamengo.StartMenuActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import compat.ResourceCache;
import androidx.core.content.res.ResourcesCompat;

import features.side_menu.ui.fragments.SideMenuCompatFragment;

import fragments.HomeFragment;

import provider.TakeoverProvider;

import takeover2.TakeoverLauncher;
import takeover.TakeoverType;

import androidx.appcompat.widget.FragmentsHolderController;

import app.webview.MainWebFragment;

public final class StartMenuNavListener implements FragmentsHolderController.FragmentListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public final StartMenuActivity activity;

    public StartMenuNavListener(StartMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int i = StartMenuActivity.DEFAULT_FLAG;
        StartMenuActivity activity = this.activity;
        activity.getClass();
        if (menuItem.getItemId() != R.id.controller_findout) {
            FloatingActionButton button = (FloatingActionButton) ((j_2) activity.bindings.d).a;
            ThreadLocal typedValues = ResourceCache.typedValues;
            button.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_default, null));
        }
        // Checked before the id is matched, so an id with no branch is still marked and is then
        // answered with false.
        menuItem.setChecked(true);
        TakeoverLauncher takeoverLauncher = (TakeoverLauncher) TakeoverProvider.launcher();
        int itemId = menuItem.getItemId();
        // Each takeover call pairs the section with its type and a NavDataHandler code: channel
        // FLA_TV 6, game HOME 4, hub MENU 7, program TICKETS 5; all of them use
        // StartMenuInitFunction(1).
        if (itemId == R.id.section_channel) {
            activity.showTv();
            takeoverLauncher.show(TakeoverType.FLA_TV, activity.getSupportFragmentManager(), new fragments.NavDataHandler(6), new fragments.StartMenuInitFunction(1));
        } else if (itemId == R.id.section_game) {
            activity.showHome();
            takeoverLauncher.show(TakeoverType.HOME, activity.getSupportFragmentManager(), new fragments.NavDataHandler(4), new fragments.StartMenuInitFunction(1));
        } else if (itemId == R.id.section_hub) {
            activity.showSideMenu();
            takeoverLauncher.show(TakeoverType.MENU, activity.getSupportFragmentManager(), new fragments.NavDataHandler(7), new fragments.StartMenuInitFunction(1));
        } else if (itemId == R.id.section_program) {
            activity.showTickets();
            takeoverLauncher.show(TakeoverType.TICKETS, activity.getSupportFragmentManager(), new fragments.NavDataHandler(5), new fragments.StartMenuInitFunction(1));
        } else if (itemId == R.id.controller_findout) {
            // Prizes show no takeover.
            activity.showPrizes();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onFragmentSelected(Fragment fragment) {
        int i = StartMenuActivity.DEFAULT_FLAG;
        StartMenuActivity activity = this.activity;
        activity.getClass();
        // Maps fragments back to items: HomeFragment to section_game, MainWebFragment with
        // menuType 3 to controller_findout and with 4 to section_channel, SideMenuCompatFragment
        // to section_hub. Other fragments leave the selection as it was.
        if (fragment instanceof HomeFragment) {
            ((BottomNavigationView) ((j_2) activity.bindings.d).b).getMenu().findItem(R.id.section_game).setChecked(true);
        }
        // The checks are separate ifs; a MainWebFragment matches at most one of them, since
        // menuType holds a single value.
        if (fragment instanceof MainWebFragment && ((MainWebFragment) fragment).menuType == 3) {
            ((BottomNavigationView) ((j_2) activity.bindings.d).b).getMenu().findItem(R.id.controller_findout).setChecked(true);
        }
        if (fragment instanceof MainWebFragment && ((MainWebFragment) fragment).menuType == 4) {
            ((BottomNavigationView) ((j_2) activity.bindings.d).b).getMenu().findItem(R.id.section_channel).setChecked(true);
        }
        if (fragment instanceof SideMenuCompatFragment) {
            ((BottomNavigationView) ((j_2) activity.bindings.d).b).getMenu().findItem(R.id.section_hub).setChecked(true);
        }
    }
}
