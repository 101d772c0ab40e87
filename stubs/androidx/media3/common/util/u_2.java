// Stand-in for androidx.media3.common.util.Util (shrunk name u_2): the platform level, and the
// conversions between milliseconds and microseconds that keep the unset time -9223372036854775807.
package androidx.media3.common.util;

import android.os.Build;

public final class u_2 {
    /** The SDK level the app runs on. */
    public static final int a = Build.VERSION.SDK_INT;

    private static final long TIME_UNSET = -9223372036854775807L;

    private u_2() {
    }

    /** Milliseconds to microseconds (msToUs). */
    public static long G(long timeMs) {
        return timeMs == TIME_UNSET ? timeMs : timeMs * 1000;
    }

    /** Microseconds to milliseconds (usToMs). */
    public static long Q(long timeUs) {
        return timeUs == TIME_UNSET ? timeUs : timeUs / 1000;
    }
}
