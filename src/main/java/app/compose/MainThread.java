/*
 * Reads the main looper's thread id once, when the class loads, and keeps it in mainThreadId; if
 * any exception is thrown on the way, -1 is stored instead.
 */
package app.compose;

import android.os.Looper;

import app.solsato.util.ByteUtils;

public abstract class MainThread {

    public static final int defaultValue = 0;

    public static final long mainThreadId;

    static {
        ByteUtils.synchronizedLazy(AgendaFragment.initializer);
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
            id = -1L;
        }
        mainThreadId = id;
    }
}
