package results;

/**
 * A failed step: the server's status or the app's own code, with the message to show.
 */
public final class ErrorResult {
    public int code;
    public String message;

    public ErrorResult() {
    }

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
