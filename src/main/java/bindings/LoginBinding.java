package bindings;

/**
 * Plain holder for the ranking screen's views, filled by RankingActivity from ranking_layout. The
 * fields are typed Object, so callers cast them.
 */
public final class LoginBinding {
    public Object radioGroup;
    public Object resultCard;
    public Object rankText;
    public Object teamImage;
    public Object nameText;
    public Object statusText;
    public Object scoreText;
    public Object actionText;
    public Object recyclerView;
}
