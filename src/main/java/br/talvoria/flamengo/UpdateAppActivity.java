package br.talvoria.flamengo;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.UpdateAppClickListener;

import binding.SplashViews;

/**
 * Asks for an app update. "msg" is the server's text, "url" the update link and "status" the
 * version answer's status (403 opens the link; any other restarts at the splash screen). Without
 * a status, a given link counts as 403.
 */
public class UpdateAppActivity extends AppCompatActivity {
    public Context context;
    public SplashViews views;
    public String updateUrl = "";
    public int statusCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        this.context = this;
        String url = getIntent().getStringExtra("url");
        this.updateUrl = url == null ? "" : url;
        this.statusCode = getIntent().getIntExtra("status", this.updateUrl.isEmpty() ? 0 : 403);
        this.views = new SplashViews(11);
        this.views.loadingView = findViewById(R.id.update_loading);
        this.views.statusText = findViewById(R.id.update_message);
        String message = getIntent().getStringExtra("msg");
        if (message != null && !message.isEmpty()) {
            ((TextView) this.views.statusText).setText(message);
        }
        findViewById(R.id.update_button).setOnClickListener(new UpdateAppClickListener(this, 0));
        TextView link = findViewById(R.id.update_link);
        link.setText(this.updateUrl);
        link.setOnClickListener(new UpdateAppClickListener(this, 1));
    }
}
