package asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * An ASN.1 value in its DER form: one identifier octet, the length, then the contents.
 * Two primitives are equal when their encodings are.
 */
public abstract class PrimitiveObject implements ASN1Encodable {

    /** The identifier octet, e.g. 0x02 for INTEGER or 0x30 for SEQUENCE. */
    public abstract int tag();

    /** The content octets, without identifier and length. */
    public abstract byte[] contents() throws IOException;

    @Override
    public PrimitiveObject toASN1Primitive() {
        return this;
    }

    public final byte[] getEncoded() throws IOException {
        byte[] body = contents();
        ByteArrayOutputStream out = new ByteArrayOutputStream(body.length + 6);
        out.write(tag());
        int length = body.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            // Long form: 0x80 | number of length octets, then the length big-endian.
            int octets = (32 - Integer.numberOfLeadingZeros(length) + 7) / 8;
            out.write(0x80 | octets);
            for (int shift = (octets - 1) * 8; shift >= 0; shift -= 8) {
                out.write(length >>> shift);
            }
        }
        out.write(body);
        return out.toByteArray();
    }

    /**
     * True when other, or the primitive form of other, has the same encoding.
     */
    public boolean isEqual(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ASN1Encodable)) {
            return false;
        }
        try {
            return Arrays.equals(getEncoded(), ((ASN1Encodable) other).toASN1Primitive().getEncoded());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        return isEqual(other);
    }

    @Override
    public int hashCode() {
        try {
            return Arrays.hashCode(getEncoded());
        } catch (IOException e) {
            return tag();
        }
    }
}
