package results;

/**
 * A request that ended without data to show, carrying only the server's or the app's message.
 */
public class ItemResult {
    public String message;
}
