package app.crypto;

import java.nio.ByteBuffer;

public final class HexUtil {

    /**
     * Writes length bytes of input XOR keyStream to output, advancing all three buffers.
     */
    public static void xor(ByteBuffer output, ByteBuffer input, ByteBuffer keyStream, int length) {
        if (length < 0 || input.remaining() < length || keyStream.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; i++) {
            output.put((byte) (input.get() ^ keyStream.get()));
        }
    }
}
