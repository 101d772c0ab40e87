package adapter;

/**
 * The last results list (shown by androidx.media3.ui.ClubsListAdapter); holds the callback its rows report to.
 */
public final class LastResultAdapter {

    /** Told the id of the game that was tapped. */
    public interface Listener {
        void onClick(int gameId);
    }
}
