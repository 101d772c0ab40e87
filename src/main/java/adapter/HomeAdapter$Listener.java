package adapter;

/**
 * Callback of the home list (app.feed.HomeAdapter): its menu's notifications button.
 */
public interface HomeAdapter$Listener {
    void launchNotifications();
}
