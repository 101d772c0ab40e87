// Stand-in for glide's Util (com.bumptech.glide.util.Util) under its shrunk name here: the hex digits
// glide writes keys with, and its check that a call runs on the main thread.
package util;

import android.os.Looper;

public final class CharConstants {
    /** The hex digits, lower case. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharConstants() {
    }

    /** Throws unless called on the main thread (assertMainThread). */
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
