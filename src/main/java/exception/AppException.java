/*
 * Checked exception with no-argument, message, cause and message-plus-cause constructors.
 */
package exception;

public final class AppException extends Exception
{
    public AppException() {
    }
    public AppException(final String s) {
        super(s);
    }
    public AppException(final Throwable t) {
        super(t);
    }
    public AppException(final String s, final Throwable t) {
        super(s, t);
    }
}
