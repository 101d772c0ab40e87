package adapter;

import data.NotificationData;

/**
 * The notifications list (shown by app.adapter.MultiTypeAdapter); holds the callback its rows
 * report to.
 */
public final class NotificationAdapter {

    public interface Listener {
        /** A notification was tapped. */
        void onNotificationClick(NotificationData notification);

        /** The list's last row was bound. */
        void onLoadMore();
    }
}
