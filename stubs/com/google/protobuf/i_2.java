// Stands in for protobuf-lite's shrunk array output stream (i_2, not served as such): bytes go into
// the array from its start, and f is the space still left in it.
package com.google.protobuf;

import java.io.IOException;

public class i_2 {
    public final byte[] buffer;
    public int f;
    private int position;

    public i_2(byte[] buffer, int length) {
        this.buffer = buffer;
        this.f = length;
    }

    public void write(byte[] bytes) throws IOException {
        if (bytes.length > f) {
            throw new IOException("Out of space: " + f + " left, " + bytes.length + " to write");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
        f -= bytes.length;
    }
}
