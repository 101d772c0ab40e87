/*
 * Pairs an int index with an XmssKey and converts it to and from bytes: four big-endian index
 * bytes followed by the key's own encoding. parse reverses getEncoded by reading the int and then
 * handing the same stream to XmssKey.parse, so both reads advance one stream in order. equals and
 * hashCode both use index and key, which keeps them consistent.
 */
package xmss;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IndexedKey extends AbstractXmssKey {
    public final XmssKey key; // Indexed key
    public final int index;

    public IndexedKey(final int i, final XmssKey k) {
        this.index = i;
        this.key = k;
    }

    public static IndexedKey parse(Object obj) throws IOException {
        if (obj instanceof IndexedKey) {
            return (IndexedKey) obj;
        } else {
            // DataInputStream is checked before the general InputStream case, so such a stream is
            // read in place rather than read to its end.
            if (obj instanceof DataInputStream) {
                final DataInputStream dataInputStream = (DataInputStream)obj;
                final int readIndex = dataInputStream.readInt();
                return new IndexedKey(readIndex, XmssKey.parse(obj));
            }
            if (!(obj instanceof byte[])) {
                if (obj instanceof InputStream) {
                    // Other input streams are read to their end, and the bytes are parsed again.
                    return parse(org.bouncycastle.util.io.Streams.readAll((InputStream)obj));
                } else {
                    final StringBuilder sb = new StringBuilder("cannot parse ");
                    sb.append(obj);
                    throw new IllegalArgumentException(sb.toString());
                }
            }
            // Byte arrays are wrapped in a stream that is closed in finally, even when parsing
            // throws.
            DataInputStream inputStream = null;
            try {
                inputStream = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                return parse(inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class rather than instanceof, so only IndexedKey instances compare
        // equal.
        if (o != null && IndexedKey.class == o.getClass()) {
            final IndexedKey indexedKey = (IndexedKey) o;
            return (this.index == indexedKey.index && this.key.equals(indexedKey.key));
        }
        return false;
    }

    @Override
    public final byte[] getEncoded() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final int index = this.index;
        // Index 5 is written as 00 00 00 05, the order DataInputStream.readInt expects.
        byteArrayOutputStream.write((byte)(index >>> 24));
        byteArrayOutputStream.write((byte)(index >>> 16));
        byteArrayOutputStream.write((byte)(index >>> 8));
        byteArrayOutputStream.write((byte)index);
        final byte[] encoded = this.key.getEncoded();
        try {
            byteArrayOutputStream.write(encoded);
            return byteArrayOutputStream.toByteArray();
        }
        catch (Exception ex) {
            // ByteArrayOutputStream.write(byte[]) is declared to throw IOException, so any failure
            // is rethrown unchecked.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    @Override
    public final int hashCode() {
        return this.index * 31 + this.key.hashCode();
    }
}
