package br.talvoria.flamengo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.WinBadgeClickListener;
import app.photo.ImageLoader2;

import com.google.gson.Gson;

import data.BadgeData;

/**
 * Shows the badges the user has just won, one at a time: "badges" holds them as a JSON array
 * (or one JSON object). Next steps through them; past the last one, or on close, the screen ends.
 */
public class WinBadgeActivity extends AppCompatActivity {
    public WinBadgeActivity activity;
    public BadgeData[] badges = new BadgeData[0];
    public int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_badge);
        this.activity = this;
        String json = getIntent().getStringExtra("badges");
        if (json != null && !json.trim().isEmpty()) {
            try {
                this.badges = json.trim().startsWith("[") ? new Gson().fromJson(json, BadgeData[].class)
                        : new BadgeData[]{new Gson().fromJson(json, BadgeData.class)};
            } catch (RuntimeException e) {
                ImageLoader2.logException(e);
            }
        }
        findViewById(R.id.win_badge_next).setOnClickListener(new WinBadgeClickListener(this, 0));
        findViewById(R.id.win_badge_close).setOnClickListener(new WinBadgeClickListener(this, 1));
        showBadge();
    }

    public void showBadge() {
        if (this.badges == null || this.currentIndex >= this.badges.length) {
            finishAndRemoveTask();
            return;
        }
        BadgeData badge = this.badges[this.currentIndex];
        ((TextView) findViewById(R.id.win_badge_name)).setText(badge.getNome());
        ((TextView) findViewById(R.id.win_badge_description)).setText(badge.getDescricao());
        ImageLoader2.loadImage(this, badge.getImg(), (ImageView) findViewById(R.id.win_badge_image));
    }
}
