package views;

/**
 * The views of the cashback history screen, set by CashbackHistoryFragment after inflating it, in
 * order: the root, the balance, the month's spending, the month's cashback, the button that shows
 * or hides the values, and the list of entries. Each is cast to its view type where it is used.
 */
public final class CashbackHistoryViews {
    public Object primaryTintIds;
    public Object secondaryTintIds;
    public Object tertiaryTintIds;
    public Object quaternaryTintIds;
    public Object quinaryTintIds;
    public Object senaryTintIds;
}
