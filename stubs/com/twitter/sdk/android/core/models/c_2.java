// Stands in for the shrunk class c_2 of the twitter SDK's models package (not served), here as the
// base class the XMSS keys extend and, under the member name a0, the coins-earned notice the screens show.
package com.twitter.sdk.android.core.models;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c_2 {
    /** How long the coins notice stays on screen. */
    static final long NOTICE_MS = 2500;

    /** Shows "+coins moedas" at the top of layout for a moment, then takes it away. */
    public static void a0(Activity activity, LinearLayout layout, int coins) {
        if (activity == null || layout == null || coins <= 0) {
            return;
        }
        TextView notice = new TextView(activity);
        notice.setText("+" + coins + (coins == 1 ? " moeda" : " moedas"));
        layout.addView(notice, 0);
        notice.postDelayed(() -> layout.removeView(notice), NOTICE_MS);
    }
}
