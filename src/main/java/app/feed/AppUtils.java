package app.feed;

import android.os.Bundle;

/**
 * Small helpers the screens share for the data they pass around.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * A bundle holding one int under the given key, e.g. the operation code of a reply under
     * "opId" before it is handed to the screen's Handler.
     */
    public static Bundle createBundle(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * The answers count text of a quiz: the prefix followed by the total, "0/" and 10 giving
     * "0/10".
     */
    public static String buildAnswersText(int total, String prefix) {
        return prefix + total;
    }
}
