package results;

/**
 * A failed request as the screens show it: a code (the server's status or error number, -1 when
 * there is none) and the text to show.
 */
public class ErrorResult {
    public int code;
    public String message;

    public ErrorResult() {
    }

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
