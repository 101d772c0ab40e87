package adapter;

/**
 * The squad pages (shown by app.feed adapters); holds the callback their items report to.
 */
public final class ElencoPageAdapter {

    /** Told which athlete id was tapped, at which position. */
    public interface Listener {
        void onItemClick(int id, int position);
    }
}
