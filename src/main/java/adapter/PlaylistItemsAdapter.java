package adapter;

import data.PlaylistItemData;

/**
 * The playlist items list (shown by app.adapter.MultiTypeAdapter); holds the callback its rows
 * report to.
 */
public final class PlaylistItemsAdapter {

    public interface Listener {
        /** An item was tapped, at position. */
        void onItemClick(int position, PlaylistItemData item);

        /** The list's last row was bound. */
        void onLoadMore();
    }
}
