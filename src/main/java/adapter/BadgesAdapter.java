package adapter;

import data.BadgeData;

/**
 * The badges list (shown by app.adapter.ItemAdapter/MultiTypeAdapter); holds the callback its rows
 * report to.
 */
public final class BadgesAdapter {

    public interface Listener {
        /** A badge was tapped. */
        void onBadgeClick(BadgeData badge);

        /** The list's last row was bound. */
        void onLoadMore();
    }
}
