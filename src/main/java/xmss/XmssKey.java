package xmss;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.bouncycastle.util.Encodable;

/*
    Key made of a parameter set, a 32-byte root and chainCount * 32 state bytes
    Provides parsing and encoding
 */
public final class XmssKey implements Encodable {
    public final XmssParameters parameters; // Key parameters
    public final byte[] root; // Key root
    public final byte[] stateBytes; // State information bytes

    public XmssKey(XmssParameters parameters, byte[] root, byte[] stateBytes) {
        this.parameters = parameters;
        this.root = root;
        this.stateBytes = stateBytes;
    }

    // Parse a key from a data stream, a byte array or an input stream
    public static XmssKey parse(final Object object) throws IOException {
        if (object instanceof XmssKey) {
            return (XmssKey)object;
        }

        if (object instanceof DataInputStream) {
            final DataInputStream dataInputStream = (DataInputStream)object;

            // Parameter set indexed by integer in parameterSets
            final XmssParameters params = XmssParameters.parameterSets.get(
                    dataInputStream.readInt()
            );

            final byte[] rootBytes = new byte[32];
            // readFully throws EOFException if the stream ends before the 32 root bytes.
            dataInputStream.readFully(rootBytes);

            // Example: chainCount 67 gives 2144 state bytes, so the whole encoding is 4 + 32 +
            // 2144 = 2180 bytes.
            final int expectedBytes = params.chainCount * 32;
            final byte[] state = new byte[expectedBytes];

            dataInputStream.readFully(state); // Consume bytes in the input stream

            return new XmssKey(params, rootBytes, state);
        } else {
            // Load from bytes
            if (object instanceof byte[]) {
                DataInputStream dataInputStream = null;

                try {
                    dataInputStream = new DataInputStream(new ByteArrayInputStream((byte[])object));

                    // Parsed from a DataInputStream over the array; the stream is closed in
                    // finally even on failure.
                    return parse(dataInputStream);
                } finally {
                    if (dataInputStream != null) {
                        dataInputStream.close();
                    }
                }
            } else {
                if (object instanceof InputStream) {
                    // Other input streams are read to their end, and the bytes are parsed again.
                    return parse(org.bouncycastle.util.io.Streams.readAll((InputStream)object));
                } else {
                    throw new IllegalArgumentException("cannot parse " + object);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || XmssKey.class != o.getClass()) {
            return false;
        }

        final XmssKey other = (XmssKey)o;

        // XmssParameters has no equals override, so this compares identity. Parsed keys share the
        // instances in parameterSets, so the same set compares equal.
        if (this.parameters != null) {
            if (!this.parameters.equals(other.parameters)) {
                return false;
            }
        } else if (other.parameters != null) {
            return false;
        }

        if (!Arrays.equals(this.root, other.root)) {
            return false;
        }

        return Arrays.equals(this.stateBytes, other.stateBytes);
    }

    // Get key bytes
    @Override
    public final byte[] getEncoded() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Index of the key parameter set, written as three zero bytes and its low byte
        int index = this.parameters.index;
        // parse reads these four bytes back with readInt, so the index round-trips only while it
        // is between 0 and 255; the shown sets use 1 to 4.
        byteArrayOutputStream.write((byte)0);
        byteArrayOutputStream.write((byte)0);
        byteArrayOutputStream.write((byte)0);
        byteArrayOutputStream.write((byte)index);

        // Root bytes
        byte[] array = this.root;
        try {
            byteArrayOutputStream.write(array);
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }

        // State bytes
        array = this.stateBytes;
        try {
            byteArrayOutputStream.write(array);
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }

        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public final int hashCode() {
        int n = 0;
        if (this.parameters != null) {
            n = this.parameters.hashCode();
        }
        // Combines the same fields equals compares, so equal keys hash alike.
        return (n * 31 + Arrays.hashCode(this.root)) * 31 + Arrays.hashCode(this.stateBytes);
    }
}
