package app.player;

/**
 * Base of the views that a screen builds by hand (the line-up field, the squad and wallet
 * carousels): data keeps the activity their layout was inflated in, cast back where a Context is
 * needed. kind tells the view sorts apart (11 for these views).
 */
public abstract class ActivityViews {
    public final int kind;
    public Object data;

    public ActivityViews(int kind, boolean flag) {
        this.kind = kind;
    }
}
