/*
 * Shows one item passed in the intent extras. contentType picks the view: an image loaded with
 * Glide, a video in a VideoView with a MediaController, or a page in a WebView with JavaScript and
 * DOM storage turned on. All three views are in the layout, and only the chosen one is made
 * visible. When the extras are missing or invalid, an error toast appears and the activity
 * finishes.
 */
package br.talvoria.flamengo;

import imaging.ImageOptions;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import zoom.ZoomController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.y_2;

import app.callbacks.PhotoLoadListener;

public class MediaPlayActivity extends AppCompatActivity {
    public WebView webView;
    public ZoomController contentLoader;
    public VideoView videoView;
    public ImageView imageView;
    public FrameLayout anchorLayout;
    public String content = "";
    public int contentType = -1;
    /**
     * Read from the "seekBar" extra and passed to VideoView.seekTo, which takes milliseconds.
     */
    public int seekPosition = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_media);
        this.anchorLayout = findViewById(R.id.anchor_video);
        this.imageView = findViewById(R.id.image_view_content);
        this.videoView = findViewById(R.id.video_view_content);
        this.webView = (WebView) findViewById(R.id.web_view_content);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // With a WebViewClient set, links the page opens load inside this WebView and are not
        // handed to another app.
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // WebView database files go in a "databases" folder under the app's files directory.
        this.webView.getSettings().setDatabasePath(getFilesDir().getAbsolutePath() + "/databases");
        MediaController mediaController = new MediaController(this);
        // The playback controls are anchored to anchorLayout instead of the VideoView itself.
        mediaController.setAnchorView(this.anchorLayout);
        this.videoView.setMediaController(mediaController);
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show; the return stops onCreate after finish so no
        // extra is read.
        if (extras == null) {
            String string = getResources().getString(R.string.media_text_error);
            Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.contentType = extras.getInt("contentType", -1);
        this.content = extras.getString("content", "");
        this.seekPosition = extras.getInt("seekBar", 0);
        // A negative type or empty content is rejected here. A type above 2 with content passes
        // this check and is handled by the default case below.
        if (this.contentType < 0 || this.content.length() <= 0) {
            String string2 = getResources().getString(R.string.media_text_error);
            Toast.makeText(getApplicationContext(), string2, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // 0 shows an image, 1 plays a video, 2 opens a web page.
        switch (this.contentType) {
            case 0:
                this.imageView.setVisibility(View.VISIBLE);
                this.videoView.setVisibility(View.GONE);
                this.webView.setVisibility(View.GONE);
                Transformation[] transformationArr = new Transformation[1];
                transformationArr[0] = new y_2();
                // PhotoLoadListener receives Glide's load callbacks for the image.
                Glide.with(this).load(this.content).apply(new ImageOptions().transform(new MultiTransformation(transformationArr), true)).listener(new PhotoLoadListener(this)).into(this.imageView);
                return;
            case 1:
                // Video and web content force landscape; the image case keeps the current
                // orientation.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                this.imageView.setVisibility(View.GONE);
                this.videoView.setVisibility(View.VISIBLE);
                this.webView.setVisibility(View.GONE);
                Uri parse = Uri.parse(this.content);
                this.videoView.setVideoURI(parse);
                // Seeking before start makes playback begin at the passed position, which is 0
                // when "seekBar" is absent.
                this.videoView.seekTo(this.seekPosition);
                this.videoView.start();
                return;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                this.imageView.setVisibility(View.GONE);
                this.videoView.setVisibility(View.GONE);
                this.webView.setVisibility(View.VISIBLE);
                this.webView.loadUrl(this.content);
                return;
            default:
                String string3 = getResources().getString(R.string.media_text_error);
                Toast.makeText(getApplicationContext(), string3, Toast.LENGTH_SHORT).show();
                finish();
                return;
        }
    }
}
