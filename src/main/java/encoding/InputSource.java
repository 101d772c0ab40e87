package encoding;

/**
 * One link in a chain of encoded segments; each segment points back at the one before it.
 */
public abstract class InputSource {
    public static final InputSource EMPTY = new BitsSegment(null, 0, 0);

    public final InputSource previous;

    public InputSource(InputSource previous) {
        this.previous = previous;
    }
}
