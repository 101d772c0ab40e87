package asn1;

/**
 * BIT STRING: the data octets and the count (0 to 7) of unused bits in the last one.
 */
public class Asn1BitString extends Asn1Primitive {
    public final byte[] data;
    public final int padBits;

    public Asn1BitString(byte[] data, int padBits) {
        if (padBits < 0 || padBits > 7 || (data.length == 0 && padBits != 0)) {
            throw new IllegalArgumentException("pad bits cannot be greater than 7 or less than 0");
        }
        this.data = data;
        this.padBits = padBits;
    }

    /** The data octets, with the unused bits of the last one cleared. */
    public byte[] getBytes() {
        byte[] bytes = data.clone();
        if (bytes.length > 0) {
            bytes[bytes.length - 1] &= (byte) (0xff << padBits);
        }
        return bytes;
    }

    @Override
    public int tag() {
        return 0x03;
    }

    @Override
    public byte[] contents() {
        byte[] body = new byte[data.length + 1];
        body[0] = (byte) padBits;
        System.arraycopy(getBytes(), 0, body, 1, data.length);
        return body;
    }
}
