package binding;

/**
 * The views of a prediction's result screen, set by PalpiteDetailActivity after setContentView.
 * Each field is cast to its view type where it is used.
 */
public final class PalpiteDetailBinding {
    public final int kind;
    public Object homeLogo;
    public Object awayLogo;
    public Object homeGoals;
    public Object awayGoals;
    public Object penaltiesText;
    public Object penaltiesLayout;
    public Object coinsText;
    public Object hitsText;
    public Object missesText;
    public Object totalText;
    public Object detailsButton;
    public Object recyclerView;

    public PalpiteDetailBinding(int kind) {
        this.kind = kind;
    }
}
