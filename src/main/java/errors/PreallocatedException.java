package errors;

/**
 * A checked failure of a format check. The shared INSTANCE carries no stack trace, so throwing it
 * costs nothing.
 */
public final class PreallocatedException extends Exception {
    public static final PreallocatedException INSTANCE = new PreallocatedException(false);

    public PreallocatedException() {
        super();
    }

    private PreallocatedException(boolean writableStackTrace) {
        super(null, null, false, writableStackTrace);
    }
}
