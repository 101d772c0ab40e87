// Stands in for the shrunk class c_2 of the twitter SDK's models package (not served), here as the
// base class the XMSS keys extend, d, the Constraints factory the shrinker merged in, b0, the XMSS
// helper that writes a number big-endian, and a0, the coins-earned notice the screens show.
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

    /**
     * Packs Constraints the way the Compose stand-in does (max width in the high half, max height
     * in the low half). Bits 1 and 4 of defaults leave the width, bits 2 and 8 the height unbounded.
     */
    public static long d(int maxWidth, int maxHeight, int defaults) {
        long width = (defaults & 5) != 0 ? Integer.MAX_VALUE : maxWidth;
        long height = (defaults & 10) != 0 ? Integer.MAX_VALUE : maxHeight;
        return (width << 32) | (height & 0xffffffffL);
    }

    /** [value] big-endian in [size] bytes; the high bytes are zero when size exceeds eight. */
    public static byte[] b0(int size, int value) {
        byte[] bytes = new byte[size];
        for (int i = size - 1; i >= 0 && value != 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }
}
