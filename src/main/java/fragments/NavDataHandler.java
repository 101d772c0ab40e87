/*
 * Kotlin callback that forwards navigation data to the shared start menu held in the static
 * MainActivity.startMenu field. It therefore depends on that field being set before invoke runs.
 * The mode is fixed at construction and only selects a switch branch.
 */
package fragments;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.StartMenuActivity;

import com.garrevio.solsato.model.NavData;

import kotlin.jvm.functions.Function1;

/**
 * Every mode behaves the same: the argument is cast to NavData and passed to the start menu's
 * handleNav. The result is always null.
 */
public final class NavDataHandler implements Function1 {

    /**
     * Selects the branch taken in invoke; any value outside 0 to 7 falls to the default branch.
     */
    public final int mode;

    public NavDataHandler(int mode) {
        this.mode = mode;
    }

    /**
     * A non-NavData argument throws ClassCastException before handleNav is reached. A null
     * argument passes the cast and reaches handleNav as null.
     */
    @Override
    public final Object invoke(Object data) {
        NavData nav;
        switch (mode) {
            case 0:
                nav = (NavData) data;
                // Mode 0 goes straight to handleNav; every other branch first reads currentTab
                // from the same start menu.
                MainActivity.startMenu.handleNav(nav);
                return null;
            case 1: {
                nav = (NavData) data;
                int tab = MainActivity.startMenu.currentTab;
                MainActivity.startMenu.handleNav(nav);
                return null;
            }
            case 2: {
                nav = (NavData) data;
                int tab = MainActivity.startMenu.currentTab;
                MainActivity.startMenu.handleNav(nav);
                return null;
            }
            case 3: {
                nav = (NavData) data;
                int tab = MainActivity.startMenu.currentTab;
                MainActivity.startMenu.handleNav(nav);
                return null;
            }
            case 4: {
                nav = (NavData) data;
                int tab = MainActivity.startMenu.currentTab;
                MainActivity.startMenu.handleNav(nav);
                return null;
            }
            case 5: {
                nav = (NavData) data;
                int tab = MainActivity.startMenu.currentTab;
                MainActivity.startMenu.handleNav(nav);
                return null;
            }
            case 6: {
                nav = (NavData) data;
                int tab = MainActivity.startMenu.currentTab;
                MainActivity.startMenu.handleNav(nav);
                return null;
            }
            case 7: {
                nav = (NavData) data;
                int tab = MainActivity.startMenu.currentTab;
                MainActivity.startMenu.handleNav(nav);
                return null;
            }
            default: {
                nav = (NavData) data;
                int tab = MainActivity.startMenu.currentTab;
                MainActivity.startMenu.handleNav(nav);
                return null;
            }
        }
    }
}
