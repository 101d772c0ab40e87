package br.talvoria.flamengo;

import binding.FragmentSideMenuBinding;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.DispatchingClickListener;
import app.callbacks.NewsCallback;
import app.cashback.ClickDispatcher;
import app.feed.PageWebViewClient;
import app.feed.VideoChromeClient;

import gb.ApiRequest;

/**
 * Shows one news item in a WebView. A non-empty "url" extra is loaded directly; otherwise a
 * numeric "id" extra is fetched with fetchNews(). With neither extra the WebView stays blank.
 */
public class NewsActivity extends AppCompatActivity {

    // The URL to load, if provided directly
    public String url = null;

    public static final int DEFAULT_ID = 0;
    public int newsId = DEFAULT_ID;

    // Holds references to the UI views (WebView, buttons, containers, etc.)
    public FragmentSideMenuBinding views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the activity layout
        setContentView(R.layout.activity_noticia);

        // Create the view holder and bind all UI elements by their IDs
        FragmentSideMenuBinding holder = new FragmentSideMenuBinding(9);
        holder.primaryView = findViewById(R.id.n_content_webView);
        holder.secondaryView = findViewById(R.id.n_back_btn);
        holder.tertiaryView = findViewById(R.id.tertiaryView);
        View containerView = (ConstraintLayout) findViewById(R.id.n_content_container);
        holder.containerView = containerView;
        holder.contentView = findViewById(R.id.n_title);

        // Store the holder in the field
        views = holder;

        // ARGB hex: alpha 0x10 is 16 of 255, so this is black at about 6% opacity.
        containerView.setBackgroundColor(Color.parseColor("#10000000"));
        ((TextView) views.contentView).setTextColor(getResources().getColor(R.color.text_gray));

        ((WebView) views.primaryView).setWebViewClient(new PageWebViewClient(this, 4));
        ((WebView) views.primaryView).setWebChromeClient(new VideoChromeClient(this, 2));
        // These settings are applied before any loadUrl() call below, so the first page already
        // loads with them.
        WebSettings webSettings = ((WebView) views.primaryView).getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(false);

        // Set click listener on the tertiary view
        ((View) views.tertiaryView).setOnClickListener(new ClickDispatcher(this, 25));

        Intent intent = getIntent();
        // "url" takes precedence over "id". The back button only gets its listener on the
        // direct-URL path.
        if (intent.hasExtra("url")) {
            String providedUrl = intent.getStringExtra("url");

            // An empty URL falls back to "id" only if that extra exists; otherwise nothing is
            // loaded.
            if (!providedUrl.isEmpty()) {
                // Load the URL directly in the WebView
                ((WebView) views.primaryView).loadUrl(providedUrl);

                // Attach a click listener that receives the loaded URL to the image button
                ((ImageView) views.secondaryView).setOnClickListener(
                        new DispatchingClickListener(25, this, providedUrl));

                // Store the URL in the field
                url = providedUrl;
            } else if (intent.hasExtra("id")) {
                // URL is empty, fallback to news ID
                newsId = intent.getIntExtra("id", DEFAULT_ID);
                // getIntExtra returns DEFAULT_ID (0) when the extra is missing or not an int.
                fetchNews(newsId);
            }
        } else if (intent.hasExtra("id")) {
            // No URL provided, use news ID
            newsId = intent.getIntExtra("id", DEFAULT_ID);
            fetchNews(newsId);
        }
    }

    /**
     * Requests the news content from the backend by ID.
     * @param id The news item ID to fetch.
     */
    public final void fetchNews(int id) {
        // The validate and success hooks each get their own NewsCallback instance, so the fetched
        // content is handled there.
        ApiRequest request = new ApiRequest(this);
        request.appendNullableParam(id, "id");
        request.validateCallback = new NewsCallback(this);
        request.successCallback = new NewsCallback(this);
        request.sendGetRequest("getNoticia");
    }

    /**
     * Orientation is forced to portrait only when leaving the activity, not on in-page back
     * navigation.
     */
    @Override
    public final void onBackPressed() {
        // If the WebView can go back, navigate back within it
        if (((WebView) views.primaryView).canGoBack()) {
            ((WebView) views.primaryView).goBack();
        } else {
            // Otherwise, lock the orientation to portrait and close the activity
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onBackPressed();
        }
    }
}
