package adapter;

/**
 * Told when the home list's button that the list leaves to its owner is tapped; the owner opens
 * the notifications.
 */
public interface HomeAdapter$Listener {

    void launchNotifications();

}
