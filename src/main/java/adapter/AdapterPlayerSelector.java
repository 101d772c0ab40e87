package adapter;

import data.AtletaData;

/**
 * The athlete picker list (shown by app.feed.PlayerSelectorAdapter); holds the callback its rows
 * report to.
 */
public final class AdapterPlayerSelector {

    /** Told which athlete was picked. */
    public interface Listener {
        void onPlayerClick(AtletaData player);
    }
}
