package encoding;

/**
 * A run of count raw bytes of the input, starting at start, sent in binary shift.
 */
public final class ByteSegment extends InputSource {
    public final int start;
    public final int count;

    public ByteSegment(InputSource previous, int start, int count) {
        super(previous);
        this.start = start;
        this.count = count;
    }
}
