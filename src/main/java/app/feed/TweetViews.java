/*
 * Plain holder for one tweet row's views. TweetListAdapter stores it in the row's tag so recycled
 * rows skip the findViewById calls.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TweetViews {
    public ImageView authorImage;
    public TextView authorName;
    public TextView authorAccount;
    public RelativeLayout contentLayout;
    public TextView tweetText;
    public ImageView mediaImage;
    public RelativeLayout footerLayout;
    public TextView tweetDate;
    public RelativeLayout rootLayout;
}
