package br.talvoria.flamengo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.UpdateAppClickListener;

import binding.SplashViews;

/**
 * Tells the user that this version may not go on. "msg" is the server's message; "url", when the
 * server sent one, is where the new version is. The button opens it, or checks the version again
 * while there is none; the link always opens it. "status" is the server status that led here.
 */
public class UpdateAppActivity extends AppCompatActivity {
    public UpdateAppActivity context;
    public final SplashViews views = new SplashViews(0);
    public String updateUrl = "";
    public int statusCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        this.context = this;
        this.views.loadingView = findViewById(R.id.update_loading);
        this.views.statusText = findViewById(R.id.update_message);
        this.views.actionButton = findViewById(R.id.update_button);
        String message = getIntent().getStringExtra("msg");
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            this.updateUrl = url;
        }
        this.statusCode = getIntent().getIntExtra("status", 0);
        if (message != null && !message.isEmpty()) {
            ((TextView) this.views.statusText).setText(message);
        }
        ((View) this.views.actionButton).setOnClickListener(new UpdateAppClickListener(this, 0));
        TextView link = findViewById(R.id.update_link);
        link.setText(this.updateUrl);
        link.setVisibility(this.updateUrl.isEmpty() ? View.GONE : View.VISIBLE);
        link.setOnClickListener(new UpdateAppClickListener(this, 1));
    }
}
