package logging;

import android.util.Log;

/**
 * The app's log as a type: Logger2, the app's logger, is one. Its calls write their arguments,
 * joined by spaces, as one line under the tag "Logger".
 */
public class Logger {
    public static final Logger INSTANCE = new Logger();

    public static void log(Object... args) {
        Log.i("Logger", Logger2.join(args));
    }

    public static void debug(Object... args) {
        Log.d("Logger", Logger2.join(args));
    }

    public static void error(Object... args) {
        Log.e("Logger", Logger2.join(args));
    }
}
