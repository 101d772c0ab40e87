// Stands in for Compose's shrunk failure helper (errors.Failures): fail throws IllegalStateException with the message.
package errors;

public final class Failures {
    private Failures() {
    }

    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }
}
