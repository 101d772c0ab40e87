package util;

public final class ByteArrays {

    /** A copy of the array, or null for null. */
    public static byte[] cloneBytes(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }
}
