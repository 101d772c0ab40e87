// Stand-in for the ByteString of the protobuf-lite that Tink shades (shrunk name k): immutable bytes a
// key message is read from.
package com.google.crypto.tink.shaded.protobuf;

public final class k {
    private final byte[] bytes;

    public k(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /** The bytes, as a new array (shrunk name of toByteArray). */
    public byte[] u() {
        return toByteArray();
    }
}
