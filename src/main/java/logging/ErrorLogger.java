package logging;

/**
 * The app's error log: each call writes its arguments through Logger2 at error level.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Object... args) {
        Logger2.logError(args);
    }
}
