/*
 * Shows the membership offer screen and routes its two clickable views to
 * SejaPremiumClickListener: mode 0 for the wrapper layout, mode 1 for the button.
 */
package br.talvoria.flamengo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.callbacks.SejaPremiumClickListener;

import fragments.DispatchHolder;

public class SejaPremiumActivity extends MainActivity {

    public DispatchHolder ui;

    public static final int RESULT_NONE                               = 0;

    @Override
    public final void onBackPressed() {
        // finish runs after the default back handling too, so back always ends this screen.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_club_layout);
        DispatchHolder holder = new DispatchHolder(9, false);
        View wrapper = (LinearLayout) findViewById(R.id.snackbarlayout0);
        holder.target = (Button) findViewById(R.id.navigation_header_container);
        ui = holder;

        wrapper.setOnClickListener(new SejaPremiumClickListener(this, 0));
        ((Button) ui.target).setOnClickListener(new SejaPremiumClickListener(this, 1));
    }
}
