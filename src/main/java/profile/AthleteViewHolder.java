package profile;

/**
 * The views of an athlete's profile that its activity fills, set by the activity after
 * setContentView. Each field is cast to its view type where it is used.
 */
public final class AthleteViewHolder {
    public final int kind;
    public Object badgeImage;
    public Object photoImage;
    public Object positionText;
    public Object shirtText;
    public Object nameText;
    public Object fullNameText;
    public Object birthText;
    public Object localText;
    public Object clubText;
    public Object clubLabel;
    public Object actionText;
    public Object chartPager;

    public AthleteViewHolder(int kind) {
        this.kind = kind;
    }
}
