/*
 * Shows one tweet in an expanded card. onCreate takes the tweet from the intent extras into the
 * static tweet field, fills avatar, author, account, text and date, and plays the first media
 * address in a WebView. Without a tweet it shows a toast and closes. onOperationComplete stands
 * apart from that flow and forwards any reply to handler as a Bundle.
 */
package br.talvoria.flamengo;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.TweetClickListener;

import app.feed.AppUtils;
import app.feed.MessageHandlerCallback;

import com.bumptech.glide.Glide;

import data.TweetResultData;

import dates.DateFormatter;

import app.image.ImageOptions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import utils.AsyncOperation;

public class TwitterFeedCardExpandedActivity
        extends MainActivity
        implements AsyncOperation.IAsyncOpCallback {

    /**
     * Static, so it outlives the activity: when a later intent lacks "tweet", the previously shown
     * tweet is used again.
     */
    public static   TweetResultData tweet;
    public RelativeLayout           rootLayout;
    public ImageView                avatarView;
    public TextView                 authorNameView;
    public TextView                 hiddenLabel;
    public TextView                 accountView;
    public TextView                 bodyView;
    public TextView                 dateView;

    public WebView                  webView;

    public final Handler            handler = new Handler(new MessageHandlerCallback(this, 5));

    // AÇÕES EXPANDIDAS

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_twitter_card_layout);
        rootLayout = (RelativeLayout) findViewById(R.id.layoutParent);
        RelativeLayout mediaContainer = (RelativeLayout) findViewById(R.id.twitterMediaLayout);
        avatarView = (ImageView) findViewById(R.id.twitAvatar);
        authorNameView = (TextView) findViewById(R.id.twitName);
        hiddenLabel = (TextView) findViewById(R.id.twitHidden);
        accountView = (TextView) findViewById(R.id.twitAccount);
        bodyView = (TextView) findViewById(R.id.twitText);
        dateView = (TextView) findViewById(R.id.twitDate);
        ImageView closeButton = (ImageView) findViewById(R.id.carteira_close);
        webView = (WebView) findViewById(R.id.twitterVideoPlayer);
        // The web player gets JavaScript, DOM storage and a database under the app's files
        // directory plus "/databases"; the plain WebViewClient keeps loaded pages inside this
        // view.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String filesDir = getFilesDir().getAbsolutePath();
        StringBuilder sb = new StringBuilder();
        sb.append(filesDir);
        sb.append("/databases");
        String dbPath = sb.toString();
        webSettings.setDatabasePath(dbPath);

        // Taps on the root layout go to the tweet click listener in mode 5.
        rootLayout.setOnClickListener(new TweetClickListener(this, 5));
        hiddenLabel.setVisibility(View.INVISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("tweet")) {
            tweet = (TweetResultData) bundle.getSerializable("tweet");
        }

        TweetResultData tweetData = tweet;
        // Only a null tweet stops the screen; past this check getAuthorImageUrl must be non-null,
        // since isEmpty is called on it.
        if (tweetData == null) {
            Toast.makeText(
                    this.getApplicationContext(),
                    "Não foi possivel carregar",
                    Toast.LENGTH_LONG
            ).show();
            finish();
            return;
        }

        if (!tweet.getAuthorImageUrl().isEmpty()) {
            String avatarUrl = tweet.getAuthorImageUrl();
            Glide.with(this).load(avatarUrl).apply(new ImageOptions().create()).into(this.avatarView);
        }

        bodyView.setText(tweet.getText());
        authorNameView.setText(tweet.getAuthorName());
        accountView.setText(tweet.getAuthorAccount());

        // The date's string form is parsed as "yyyy-MM-dd HH:mm:ss" and formatted by DateFormatter
        // for the device locale; without a date the label is empty.
        if (tweet.getDate() != null) {
            Resources resources = this.activity.getResources();
            Locale locale = resources.getConfiguration().locale;

            DateFormatter formatter = new DateFormatter(locale);
            StringBuilder dateTime = new StringBuilder();
            dateTime.append("yyyy-MM-dd");
            String str = " ";
            dateTime.append(str);
            dateTime.append("HH:mm:ss");
            DateFormat format = new SimpleDateFormat(dateTime.toString());
            Date parsedDate = null;
            try {
                parsedDate = format.parse(tweet.getDate().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = formatter.format(parsedDate);
            dateView.setText(formattedDate);
        } else {
            dateView.setText("");
        }

        hiddenLabel.setVisibility(View.INVISIBLE);

        // The first media entry (its address) plays in the card's web player; without one the
        // media area is hidden.
        if (tweet.getMedia() != null && !tweet.getMedia().isEmpty()) {
            mediaContainer.setVisibility(View.VISIBLE);
            webView.loadUrl(String.valueOf(tweet.getMedia().get(0)));
        } else {
            mediaContainer.setVisibility(View.GONE);
        }
    }

    // MENSAGENS E CALLBACKS

    @Override
    public final void onOperationComplete(int opId, JSONObject response, boolean success) {
        Bundle bundle = AppUtils.createBundle(opId, "opId");

        // response must be non-null, because it is turned into text for the Bundle; the handler
        // gets it as a string along with opId and success.
        bundle.putString("response", response.toString());
        bundle.putBoolean("success", success);

        Message message = new Message();
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
