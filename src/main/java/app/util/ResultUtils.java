package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Helpers for the handlers the app's dispatchers post to.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** A handler on the looper whose messages are not held back by sync barriers (frame work). */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
