package adapter;

/**
 * The tweet feed (shown by app.feed.TweetListAdapter); holds the type its selection listener has.
 */
public final class TweetFeedAdapter {

    /** Set on the feed to make its rows clickable. */
    public interface ITweetSelectable {
    }
}
