/*
 * Shows the opt-in success screen using extras written by OptInActivity. The title, message and
 * button label go into text views, and the image loads only when a URL is present. The CTA button
 * is visible only when both its title and nav data are non-empty. Taps on the "later" text and on
 * the button go to CongratulationsClickListener with codes 0 and 1.
 */
package br.talvoria.flamengo;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.ImageLoader2;

import app.callbacks.CongratulationsClickListener;

public class OptInCongratulationsActivity extends AppCompatActivity {

    public TextView closeText;
    public ImageView imageView;
    public TextView titleText;
    public TextView bodyText;
    public Button ctaButton;

    public String title = "";
    public String text = "";
    public String imageUrl = "";
    public String ctaTitle = "";
    public String ctaNavData = "";

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_parabens);

        // Id from the intent (available but not used directly in this layout)
        int campaignId = getIntent().getIntExtra("id", -1);

        // Intent extras written by the parent screen
        title = getIntent().getStringExtra("titulo");
        text = getIntent().getStringExtra("texto");
        imageUrl = getIntent().getStringExtra("img");
        ctaTitle = getIntent().getStringExtra("cta_title");
        ctaNavData = getIntent().getStringExtra("cta_nav_data");

        // Bind views
        closeText = findViewById(R.id.later);
        imageView = findViewById(R.id.imageView);
        LinearLayout containerView = findViewById(R.id.congrats_container);
        titleText = findViewById(R.id.congrats_title);
        bodyText = findViewById(R.id.congrats_text);
        ctaButton = findViewById(R.id.bt_continue);

        // Populate content
        titleText.setText("" + title);
        bodyText.setText("" + text);
        ctaButton.setText("" + ctaTitle);

        // With no image URL the ImageView keeps its layout content, and the animation below still
        // runs on it.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageLoader2.loadImage(this, imageUrl, imageView);
        }

        // Both the CTA title and the nav data must be non-empty. INVISIBLE, unlike GONE, keeps the
        // button's space in the layout.
        if (!ctaTitle.isEmpty() && !ctaNavData.isEmpty()) {
            ctaButton.setVisibility(View.VISIBLE);
        } else {
            // Hide the button when there is no title or nav data
            ctaButton.setVisibility(View.INVISIBLE);
        }

        closeText.setOnClickListener(new CongratulationsClickListener(this, 0));
        ctaButton.setOnClickListener(new CongratulationsClickListener(this, 1));

        // Animate the image over one second
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        // This one-second duration overrides whatever duration the zoom_out resource defines.
        fadeIn.setDuration(1000);
        imageView.startAnimation(fadeIn);
    }
}
