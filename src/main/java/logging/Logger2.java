package logging;

import android.util.Log;

/**
 * The app's log: each call writes its arguments, joined by spaces, as one line under the tag
 * "Logger2" at the level the method names. Calls without arguments write an empty line, which
 * still marks where the app passed.
 */
public final class Logger2 extends Logger {
    private static final String TAG = "Logger2";
    private static volatile String nextTag;
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    /** Sets the tag of the next line written; the lines after it use "Logger2" again. */
    public Logger2 tag(String tag) {
        nextTag = tag;
        return this;
    }

    /** Writes a failure line (error level). */
    public void logFailure(Object... args) {
        Log.e(takeTag(), join(args));
    }

    /** Writes a message line (info level). */
    public void logMessage(Object... args) {
        Log.i(takeTag(), join(args));
    }

    static String takeTag() {
        String tag = nextTag;
        nextTag = null;
        return tag != null ? tag : TAG;
    }

    static String join(Object... args) {
        StringBuilder line = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(arg instanceof Object[] ? java.util.Arrays.deepToString((Object[]) arg) : String.valueOf(arg));
            }
        }
        return line.toString();
    }

    public static void log(Object... args) {
        Log.i(takeTag(), join(args));
    }

    public static void logArgs(Object... args) {
        Log.i(takeTag(), join(args));
    }

    public static void debug(Object... args) {
        Log.d(takeTag(), join(args));
    }

    public static void logDebug(Object... args) {
        Log.d(takeTag(), join(args));
    }

    public static void trace(Object... args) {
        Log.v(takeTag(), join(args));
    }

    public static void formatInstructionResult(Object... args) {
        Log.v(takeTag(), join(args));
    }

    public static void logWarning(Object... args) {
        Log.w(takeTag(), join(args));
    }

    public static void error(Object... args) {
        Log.e(takeTag(), join(args));
    }

    public static void logError(Object... args) {
        Log.e(takeTag(), join(args));
    }

    public static void reportError(Object... args) {
        Log.e(takeTag(), join(args));
    }

    /** Called once a failure has been handled. */
    public static void release(Object... args) {
        Log.e(takeTag(), join(args));
    }

    public static void flush(Object... args) {
        Log.d(takeTag(), join(args));
    }
}
