package results;

/**
 * A message for the screen about a step that went through (or ended, as paging does).
 */
public final class ItemResult {
    public String message;
}
