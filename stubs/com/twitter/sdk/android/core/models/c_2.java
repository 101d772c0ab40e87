// Stands in for the shrunk class c_2 of the twitter SDK's models package (not served), here only
// as the base class the XMSS keys extend, d, the Constraints factory the shrinker merged in, and b0, the
// XMSS helper that writes a number big-endian.
package com.twitter.sdk.android.core.models;

public class c_2 {
    /**
     * Packs Constraints the way the Compose stand-in does (max width in the high half, max height
     * in the low half). Bits 1 and 4 of defaults leave the width, bits 2 and 8 the height unbounded.
     */
    public static long d(int maxWidth, int maxHeight, int defaults) {
        long width = (defaults & 5) != 0 ? Integer.MAX_VALUE : maxWidth;
        long height = (defaults & 10) != 0 ? Integer.MAX_VALUE : maxHeight;
        return (width << 32) | (height & 0xffffffffL);
    }

    /** [value] big-endian in [size] bytes; the high bytes are zero when size exceeds eight. */
    public static byte[] b0(int size, int value) {
        byte[] bytes = new byte[size];
        for (int i = size - 1; i >= 0 && value != 0; i--) {
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }
}
