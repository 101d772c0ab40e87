package encoding;

/**
 * A fixed code of bitCount bits, such as a latch, a shift or one character.
 */
public final class BitsSegment extends InputSource {
    public final int value;
    public final int bitCount;

    public BitsSegment(InputSource previous, int value, int bitCount) {
        super(previous);
        this.value = value;
        this.bitCount = bitCount;
    }
}
