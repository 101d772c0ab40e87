package errors;

import logging.Logger2;

/**
 * Where the screens report an error they catch and then carry on without (for example removing an
 * observer that was never added): it is written to the log.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void onIgnoredError() {
        Logger2.logWarning("An error was caught and ignored");
    }
}
