package logging;

import android.util.Log;

/**
 * The app's log: each call writes its arguments, joined by spaces, as one line under the tag
 * "Logger2" (or the one tag() set just before) at the level the method names. Calls without
 * arguments write an empty line, which still marks where the app passed.
 */
public final class Logger2 extends Logger {
    private static final String TAG = "Logger2";
    private static volatile String nextTag;
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    /** Sets the tag of the next line written; the lines after it use "Logger2" again. */
    public void tag(String tag) {
        nextTag = tag;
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
    /** The tag the next line of this thread is written under; "Logger2" when none was set. */
    private static final ThreadLocal<String> NEXT_TAG = new ThreadLocal<>();

    /** Writes the next line of this thread under the given tag instead of "Logger2". */
    public Logger2 tag(String tag) {
        NEXT_TAG.set(tag);
        return this;
    }

    private static String tag() {
        String tag = NEXT_TAG.get();
        NEXT_TAG.remove();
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
        Log.i(tag(), join(args));
    }

    public static void logArgs(Object... args) {
        Log.i(tag(), join(args));
    }

    public static void debug(Object... args) {
        Log.d(tag(), join(args));
    }

    public static void logDebug(Object... args) {
        Log.d(tag(), join(args));
    }

    public static void trace(Object... args) {
        Log.v(tag(), join(args));
    }

    public static void formatInstructionResult(Object... args) {
        Log.v(tag(), join(args));
    }

    public static void logWarning(Object... args) {
        Log.w(tag(), join(args));
    }

    public static void error(Object... args) {
        Log.e(tag(), join(args));
    }

    public static void logError(Object... args) {
        Log.e(tag(), join(args));
    }

    public static void reportError(Object... args) {
        Log.e(tag(), join(args));
    }

    /** Called once a failure has been handled. */
    public static void release(Object... args) {
        Log.e(takeTag(), join(args));
    }

    public static void flush(Object... args) {
        Log.d(takeTag(), join(args));
        Log.e(tag(), join(args));
    }

    public static void flush(Object... args) {
        Log.d(tag(), join(args));
    }
}
