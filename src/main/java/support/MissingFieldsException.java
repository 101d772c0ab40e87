/*
 * Unchecked exception for a message that lacks required fields. The constructors pass the message
 * and cause to RuntimeException, and the no-argument constructor supplies a fixed text.
 */
package support;

public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException(String message) {
        super(message);
    }

    public MissingFieldsException(String message, Throwable cause) {
        super(message, cause);
    }

    public MissingFieldsException(Throwable cause) {
        super(cause);
    }

    /**
     * The int argument is ignored, which leaves the message and cause null.
     */
    public MissingFieldsException(int i) {}

    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
