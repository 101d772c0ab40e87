package app.feed;

import android.os.Bundle;

/**
 * Small builders the screens share: one-value bundles and the texts of scores and counts.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** A Bundle holding value under key, e.g. a reply's operation id under "opId". */
    public static Bundle createBundle(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** A builder holding value's text followed by text, to append more to: ("4", "x") then "3" gives "4x3". */
    public static StringBuilder concat(Object value, String text) {
        return new StringBuilder().append(value).append(text);
    }

    /** prefix followed by value's text: (10, "0/") gives "0/10". */
    public static String prefixWithCount(Object value, String prefix) {
        return prefix + value;
    }
}
