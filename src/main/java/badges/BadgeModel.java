package badges;

/**
 * A rules page sent by the server (the "Object" of the rules reply), shown in a web view from its
 * html.
 */
public class BadgeModel {
    public String html;
}
