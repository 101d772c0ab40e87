package errors;

public final class ExceptionFlags {
    /**
     * Whether failures throw a fresh exception with a stack trace instead of the shared one.
     */
    public static final boolean withStackTrace = Boolean.getBoolean("errors.withStackTrace");
}
