package badges;

/**
 * A rules or regulation text from the server, shown as HTML in a dialog.
 */
public class BadgeModel {
    public String html;
}
