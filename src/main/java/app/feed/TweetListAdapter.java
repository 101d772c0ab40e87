/*
 * Shows a list of tweets in an adapter view, plus one footer row. Each tweet row gets an author
 * avatar through Glide, text trimmed to maxTextLength, name, account, a relative time from
 * PrettyTime and the first media picture. getView reuses a TweetViews stored in each row's tag. It
 * tells the footer by an index equal to the tweet count.
 */
package app.feed;

import adapter.TweetFeedAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.ocpsoft.prettytime.PrettyTime;
import app.image.BaseImageOptions;
import app.image.ImageOptions;

import com.bumptech.glide.load.Transformation;

import data.TweetResultData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import utils.AsyncOperation;

/**
 * ArrayAdapter whose last position is a footer row after the tweets. Async results are forwarded to
 * handler and processed on that handler's thread.
 */
public final class TweetListAdapter extends ArrayAdapter implements AsyncOperation.IAsyncOpCallback {
    /**
     * Supplies the inflater, the locale for PrettyTime and the application context for Glide; it
     * must be set before any row is drawn.
     */
    public Activity activity;
    /**
     * Must be non-null before an async result arrives, since onOperationComplete sends to it
     * unconditionally.
     */
    public Handler handler;
    /**
     * For the footer row, true hides the footer area as well as the content.
     */
    public boolean hideActions;
    /**
     * getView inflates this layout, not the resource passed to the constructor.
     */
    public int layoutResId;
    /**
     * Text lengths are measured against this value; it must be at least 1, or substring gets a
     * negative end.
     */
    public int maxTextLength;
    /**
     * getCount counts the list given to the constructor, while getView reads this field. The
     * footer index lines up only when both hold the same tweets.
     */
    public List tweets;
    /**
     * When set, tapping the footer row gets a click listener; when null, the footer's click
     * listener is removed.
     */
    public TweetFeedAdapter.ITweetSelectable selectionListener;

    public TweetListAdapter(Context context, int i, List list) {
        super(context, i, list);
    }

    @Override
    public void onOperationComplete(int i, JSONObject jSONObject, boolean z) {
        // The bundle from AppUtils.createBundle for "opId" also carries the JSON text under
        // "response" and the result under "success". A null jSONObject throws at toString.
        Bundle createBundle = AppUtils.createBundle(i, "opId");
        createBundle.putString("response", jSONObject.toString());
        createBundle.putBoolean("success", z);
        Message message = new Message();
        message.setData(createBundle);
        // The Message is handled on the handler's own thread, not on the thread that finished the
        // operation.
        this.handler.sendMessage(message);
    }

    /** The tweets and the footer row after them. */
    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        Activity activity = this.activity;
        TweetViews viewHolder;
        // A view is inflated and searched with findViewById only when none is recycled. Its
        // TweetViews is kept in the tag so later binds skip the lookups.
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(this.layoutResId, parent, false);
            viewHolder = new TweetViews();
            viewHolder.rootLayout = (RelativeLayout) view.findViewById(2131361916);
            viewHolder.contentLayout = (RelativeLayout) view.findViewById(2131362680);
            viewHolder.footerLayout = (RelativeLayout) view.findViewById(2131362679);
            viewHolder.authorImage = (ImageView) view.findViewById(2131362330);
            viewHolder.authorName = (TextView) view.findViewById(2131362940);
            viewHolder.authorAccount = (TextView) view.findViewById(2131362937);
            viewHolder.tweetText = (TextView) view.findViewById(2131362928);
            viewHolder.tweetDate = (TextView) view.findViewById(2131362922);
            TextView socialDetailsHeaderArena = (TextView) view.findViewById(2131362926);
            viewHolder.mediaImage = (ImageView) view.findViewById(2131362326);
            WebView webView = (WebView) view.findViewById(2131363168);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TweetViews) view.getTag();
        }
        // Cleared on every bind so a recycled row never shows an earlier picture, including in the
        // footer.
        viewHolder.mediaImage.setImageBitmap(null);
        viewHolder.mediaImage.setBackground(null);
        List list = this.tweets;
        // The array is used only for its length, which equals tweets.size().
        Object[] array = list.toArray(new TweetResultData[0]);
        // The index after the last tweet is the footer and never reads list.get(index). For 5
        // tweets, index 5 shows only the footer area.
        if (index == ((TweetResultData[]) array).length) {
            // The footer always hides the tweet content and shows the footer area unless
            // hideActions is set.
            if (this.hideActions) {
                viewHolder.footerLayout.setVisibility(View.INVISIBLE);
                viewHolder.contentLayout.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.footerLayout.setVisibility(View.VISIBLE);
                viewHolder.contentLayout.setVisibility(View.INVISIBLE);
            }
            if (this.selectionListener != null) {
                viewHolder.rootLayout.setOnClickListener(new androidx.media3.ui.TweetClickListener(this, 1));
            } else {
                viewHolder.rootLayout.setOnClickListener(null);
            }
        } else {
            TweetResultData tweetResultData = (TweetResultData) list.get(index);
            // An empty URL skips the load and clears the avatar a recycled row showed before.
            if (!tweetResultData.getAuthorImageUrl().isEmpty()) {
                String authorImageUrl = tweetResultData.getAuthorImageUrl();
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(authorImageUrl);
                BaseImageOptions imageOptions = new ImageOptions();
                // MultiTransformation applies these two transformations in array order to the
                // avatar.
                Transformation[] transformationArr = {new com.bumptech.glide.load.resource.bitmap.g_2(),
                        new com.bumptech.glide.load.resource.bitmap.y_2()};
                requestBuilder.apply(imageOptions.transform(new com.bumptech.glide.load.MultiTransformation(transformationArr), true)).into(viewHolder.authorImage);
            } else {
                com.bumptech.glide.Glide.with(activity.getApplicationContext()).clear(viewHolder.authorImage);
            }
            viewHolder.footerLayout.setVisibility(View.INVISIBLE);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            String text = tweetResultData.getText();
            // Texts of maxTextLength chars or more are cut to maxTextLength - 1 chars plus "...".
            // With 10, a 12-char text becomes 9 chars and "...", and so does a 10-char text.
            if (tweetResultData.getText().length() >= this.maxTextLength) {
                text = tweetResultData.getText().substring(0, this.maxTextLength - 1) + "...";
            }
            viewHolder.tweetText.setText(text);
            viewHolder.authorName.setText(tweetResultData.getAuthorName());
            viewHolder.authorAccount.setText(tweetResultData.getAuthorAccount());
            String date = tweetResultData.getDate();
            if (date != null) {
                // PrettyTime in the device locale turns the parsed instant into a relative phrase.
                PrettyTime dateFormatter = new PrettyTime(activity.getResources().getConfiguration().locale);
                // The raw string goes through the Date(String) constructor. It is split into
                // default-zone date and time strings, rejoined with "T" and parsed back as UTC by
                // isoFormat.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                String formatDate = "";
                // If the raw date cannot be read, that part stays "". The ISO parse below then
                // fails, and the date text is cleared.
                try {
                    formatDate = dateFormat.format(new Date(tweetResultData.getDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String formatTime = "";
                try {
                    formatTime = timeFormat.format(new Date(tweetResultData.getDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsedDate = null;
                try {
                    parsedDate = isoFormat.parse(formatDate + "T" + formatTime);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                viewHolder.tweetDate.setText(parsedDate != null ? dateFormatter.format(parsedDate) : "");
            } else {
                viewHolder.tweetDate.setText("");
            }
            // The first media entry (a picture's address) shows under the text; a tap opens the card.
            List media = tweetResultData.getMedia();
            if (media != null && !media.isEmpty()) {
                viewHolder.mediaImage.setVisibility(View.VISIBLE);
                // String.valueOf turns the first media entry into the address handed to Glide.
                com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(String.valueOf(media.get(0))).into(viewHolder.mediaImage);
            } else {
                viewHolder.mediaImage.setVisibility(View.GONE);
            }
            // Each tweet row's click listener is built from the tweet itself, replacing any
            // listener a recycled row had.
            viewHolder.rootLayout.setOnClickListener(new androidx.media3.ui.TweetClickListener(tweetResultData, 2));
        }
        return view;
    }
}
