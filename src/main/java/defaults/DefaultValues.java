package defaults;

/**
 * Markers shared by the holders that start without a value.
 */
public final class DefaultValues {
    /** The value of a holder's target before anything was set. */
    public static final Object initial = new Object();

    private DefaultValues() {
    }
}
