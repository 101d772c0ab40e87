package feedback;

/**
 * A message for an account form that went wrong. code tells the field it is about (1 login or
 * e-mail, 2 password), 0 the form as a whole.
 */
public final class ErrorMessage {
    public int code;
    public String text;

    public ErrorMessage() {
    }

    public ErrorMessage(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
