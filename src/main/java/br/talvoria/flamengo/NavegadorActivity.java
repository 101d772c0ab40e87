/*
 * Shows a link from the launch intent in a WebView under a configurable header, or hands the link
 * to another app. onCreate reads the link and two header extras and configures the WebView. It
 * then picks one of four paths: an installed PDF app, an online PDF viewer, an outside app, or an
 * in-app load. The header type decides whether the title or the logo shows and which one gets a
 * click handler carrying code 24.
 */
package br.talvoria.flamengo;

import databinding.FragmentSideMenuBinding;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.DispatchingClickListener;
import app.cashback.ClickDispatcher;
import app.feed.PageWebViewClient;
import app.feed.VideoChromeClient;
import app.photo.ImageLoader2;

import logging.Logger2;

public class NavegadorActivity
        extends MainActivity
{
    public static final int HEADER_NONE = 0;
    public String link = "";
    /**
     * Reused as a plain holder for this screen's views; each use casts the field back to its view
     * type.
     */
    public FragmentSideMenuBinding viewHolder;

    /**
     * Back steps through the page history first; only when no history is left does it lock
     * portrait and close.
     */
    @Override
    public void onBackPressed() {
        if (((WebView) this.viewHolder.webView).canGoBack()) {
            ((WebView) this.viewHolder.webView).goBack();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle b) {
        Object object;
        super.onCreate(b);
        setContentView(2131558446);
        // header_type defaults to 1, the title header; a header_tracking of -1 or a missing one
        // becomes a null categoryID, while e.g. 7 stays 7.
        int headerType = getIntent().getIntExtra("header_type", 1);
        int headerTracking = getIntent().getIntExtra("header_tracking", -1);
        Integer categoryID = headerTracking;
        if (headerTracking == -1) {
            categoryID = null;
        }
        Intent intent = getIntent();
        if (intent.hasExtra("link")) {
            this.link = intent.getStringExtra("link");
        }
        Logger2.trace(new Object[0]);
        this.viewHolder = new FragmentSideMenuBinding(8);
        object = (TextView) this.findViewById(2131362648);
        WebView webView = (WebView) this.findViewById(2131363170);
        this.viewHolder.webView = webView;
        this.viewHolder.headerLayout = (RelativeLayout) this.findViewById(2131362036);
        ImageView imageView = (ImageView) this.findViewById(2131362719);
        this.viewHolder.logoView = (ImageView) this.findViewById(2131361903);
        this.viewHolder.titleView = (TextView) this.findViewById(2131363086);
        this.viewHolder.progressView = this.findViewById(2131362441);
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        // File and content URIs are blocked, while JavaScript, DOM storage, popups and geolocation
        // are on for loaded pages.
        ws.setAllowFileAccess(false);
        ws.setAllowContentAccess(false);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setDisplayZoomControls(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setGeolocationEnabled(true);
        ws.setSupportMultipleWindows(true);
        ws.setNeedInitialFocus(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBlockNetworkImage(false);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        ((WebView) this.viewHolder.webView).setWebViewClient(new PageWebViewClient(this, 3));
        ((WebView) this.viewHolder.webView).setWebChromeClient(new VideoChromeClient(this, 1));
        CookieManager.getInstance().setAcceptCookie(true);
        // An empty link loads nothing and leaves the WebView blank.
        if (!this.link.isEmpty()) {
            if (this.link.endsWith(".pdf")) {
                Intent intentPdf = new Intent(Intent.ACTION_VIEW);
                intentPdf.setDataAndType(Uri.parse(this.link), "application/pdf");
                // A PDF opens in an installed viewer when one resolves; finish() does not end
                // onCreate, so the header setup below still runs.
                if (intentPdf.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(intentPdf);
                    this.finish();
                } else {
                    // With no viewer app, the raw link is appended, unencoded, to an online
                    // document viewer address.
                    String googleDrivePdfLink = "https://docs.google.com/viewer?url=" + this.link;
                    ((WebView) this.viewHolder.webView).loadUrl(googleDrivePdfLink);
                }
            } else if (ImageLoader2.shouldOpenExternally(this.link)) {
                // Links that ImageLoader2 flags go to whichever app handles ACTION_VIEW, and this
                // screen closes.
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.link)));
                this.finish();
            } else {
                ((WebView) this.viewHolder.webView).loadUrl(this.link);
            }
        }

        // Type 2 makes the header 73dp tall, full width and white, with the logo in place of the
        // title.
        if (headerType == 2) {
            float height = TypedValue.applyDimension(1, 73.0f, this.getResources().getDisplayMetrics());
            ((RelativeLayout) this.viewHolder.headerLayout).setLayoutParams(new LinearLayout.LayoutParams(-1, (int) height));
            ((RelativeLayout) this.viewHolder.headerLayout).setBackgroundColor(Color.parseColor("#FFFFFF"));
            ((TextView) this.viewHolder.titleView).setVisibility(View.GONE);
            ((ImageView) this.viewHolder.logoView).setVisibility(View.VISIBLE);
        }
        // Type 1 wires the title and type 2 wires the logo, passing categoryID; any other type
        // gets no click handler.
        if (headerType != 1) {
            if (headerType == 2) {
                ((ImageView) this.viewHolder.logoView).setOnClickListener(new DispatchingClickListener(24, this, categoryID));
            }
        } else {
            ((TextView) this.viewHolder.titleView).setOnClickListener(new ClickDispatcher(this, 24));
        }
    }
}
