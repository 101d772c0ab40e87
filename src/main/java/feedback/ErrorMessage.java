package feedback;

import results.ErrorResult;

/**
 * A message for an account form that went wrong, as the screens' observers read it (an
 * ErrorResult). code tells the field it is about (1 login or e-mail, 2 password), 0 the form as a
 * whole.
 */
public final class ErrorMessage extends ErrorResult {
    public ErrorMessage() {
    }

    public ErrorMessage(int code, String text) {
        super(code, text);
    }
}
