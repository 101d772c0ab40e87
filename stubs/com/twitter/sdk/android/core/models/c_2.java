// Stands in for the shrunk class c_2 of the twitter SDK's models package (not served), here as the
// base class the XMSS keys extend, d, the Constraints factory the shrinker merged in, b0, the XMSS
// helper that writes a number big-endian, a0, the coins-earned notice the screens show (and, given a survey id,
// the record of the answer given to that survey), b, Material's button (handed on to the material3 button
// stand-in), and r, Compose's colorResource.
package com.twitter.sdk.android.core.models;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.material.ButtonColorSet;
import app.material.ColorsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class c_2 {
    /** How long the coins notice stays on screen. */
    static final long NOTICE_MS = 2500;

    /** colorResource as the lowered code calls it: the colour resource id as a Compose colour value (ARGB). */
    public static long r(int id, androidx.compose.runtime.Composer composer) {
        android.content.Context context = (android.content.Context) composer.w(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        return context.getColor(id) & 0xffffffffL;
    }

    /** Records in the activity's preferences which answer was given to the survey. */
    public static void a0(Activity activity, int surveyId, int answer) {
        activity.getSharedPreferences("surveys", Activity.MODE_PRIVATE).edit()
                .putInt("survey_" + surveyId, answer).apply();
    }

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

    /**
     * The largest max height the Compose stand-in's constraints can hold next to a max width of [size]: its
     * packing keeps 32 bits for each, so any height fits.
     */
    public static int i(int size) {
        return Integer.MAX_VALUE;
    }

    /** Constraints from their bounds, packed as the Compose stand-in does (the minimums are not kept). */
    public static long c(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ((long) maxWidth << 32) | (maxHeight & 0xffffffffL);
    }

    /** A copy of [bytes] (null stays null), as the XMSS helper gives it. */
    public static byte[] o(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    /** The object of type [type] serialized in [data] (the XMSS helper's deserialize); another class is refused. */
    public static Object A(byte[] data, Class<?> type) throws java.io.IOException, ClassNotFoundException {
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(data))) {
            Object value = in.readObject();
            if (in.available() != 0) throw new java.io.IOException("unexpected data found at end of ObjectInputStream");
            if (!type.isInstance(value)) throw new java.io.IOException("unexpected class found in ObjectInputStream");
            return value;
        }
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

    /** A button with the given click handler, shape, colours and padding around its row content. */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Object interactionSource, Object elevation,
            Shape shape, Object border, ButtonColorSet colors, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed) {
        Function0<Unit> click = () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        };
        Function1<RowScope, Unit> row = scope -> {
            content.invoke(scope, composer, 0);
            return Unit.INSTANCE;
        };
        androidx.compose.material3.ComponentsKt.Button(click, modifier, enabled, shape,
                colors == null ? null : ColorsKt.toButtonColors(colors), contentPadding, row);
    }
}
