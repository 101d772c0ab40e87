package com.twitter.sdk.android.core;

/**
 * Input masks for CPF, phone and date fields: Q strips a masked value back to its characters, G lays
 * characters out over a mask. c is the dialog host of a navigation graph; a, the retry button under a
 * failed load's message.
 */
public final class e {
    private e() {
    }

    /**
     * Removes the mask literals ". - / ( )" and spaces, so "123.456.789-09" gives "12345678909". Other
     * characters, letters included, are kept; null gives "".
     */
    public static String Q(String value) {
        if (value == null) {
            return "";
        }
        return value.replaceAll("[.\\-/() ]", "");
    }

    /**
     * Each '#' of the mask takes the next character of the value and every other mask character is
     * copied as is, so "12345678909" over "###.###.###-##" gives "123.456.789-09". The result ends
     * where the value runs out ("123" gives "123"), and characters left over after the mask are dropped.
     */
    public static String G(String value, String mask) {
        StringBuilder result = new StringBuilder();
        int next = 0;
        for (char c : mask.toCharArray()) {
            if (next == value.length()) {
                break;
            }
            if (c == '#') {
                result.append(value.charAt(next++));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Shows the dialogs on the dialog navigator's back stack. No dialog destination is registered with the
     * navigator stand-in, so there is no dialog content to compose.
     */
    public static void c(Q1.o_2 dialogNavigator, androidx.compose.runtime.Composer composer, int changed) {
    }

    /** Whether the drop target covers the position (x and y packed as float bits). */
    public static boolean f(dragdrop.DropTargetNode node, long position) {
        return node.contains(position);
    }

    /** The retry button under a failed load's message (app.ui3.showRetryMessage): pressing it runs onClickRetry. */
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> onClickRetry) {
        app.ui3.RetryButtonKt.RetryButton(onClickRetry);
    }
}
