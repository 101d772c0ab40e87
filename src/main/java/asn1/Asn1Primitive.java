/*
 * Reads DER bytes back into the concrete classes and compares values by encoding. fromBytes drives
 * the recursive read, which picks a class from the identifier octet. For example, 30 03 02 01 05
 * becomes a DerSequenceObject holding an Asn1Integer of 5.
 */
package asn1;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the concrete ASN.1 values, with the DER reader.
 */
public abstract class Asn1Primitive extends PrimitiveObject {

    @Override
    public Asn1Primitive toASN1Primitive() {
        return this;
    }

    /**
     * Like isEqual, but also compares with a Bouncy Castle value, such as one of its OID
     * constants, by encoding.
     */
    public final boolean isEqualTo(Object other) {
        if (other instanceof org.bouncycastle.asn1.ASN1Encodable) {
            try {
                return Arrays.equals(getEncoded(), ((org.bouncycastle.asn1.ASN1Encodable) other).toASN1Primitive().getEncoded());
            } catch (IOException e) {
                return false;
            }
        }
        return isEqual(other);
    }

    /**
     * Reads exactly one DER value; trailing or missing bytes throw IOException.
     */
    public static Asn1Primitive fromBytes(byte[] data) throws IOException {
        // A one-element array, so the cursor advanced by read is seen by its caller.
        int[] position = {0};
        Asn1Primitive value = read(data, position, data.length);
        if (position[0] != data.length) {
            throw new IOException("Extra data detected in stream");
        }
        return value;
    }

    private static Asn1Primitive read(byte[] data, int[] position, int end) throws IOException {
        // Needs at least the identifier and one length octet.
        if (position[0] + 2 > end) {
            throw new IOException("truncated ASN.1 value");
        }
        int tag = data[position[0]++] & 0xff;
        // Low five bits all set would mean a multi-octet tag.
        if ((tag & 0x1f) == 0x1f) {
            throw new IOException("high tag numbers are not supported");
        }
        int length = data[position[0]++] & 0xff;
        if (length == 0x80) {
            throw new IOException("indefinite length is not DER");
        }
        // Long form: the low seven bits count the length octets that follow, here at most four.
        if (length > 0x80) {
            int octets = length & 0x7f;
            if (octets > 4) {
                throw new IOException("length too long");
            }
            length = 0;
            for (int i = 0; i < octets; i++) {
                if (position[0] >= end) {
                    throw new IOException("truncated length");
                }
                length = (length << 8) | (data[position[0]++] & 0xff);
            }
        }
        // Four length octets can overflow int into a negative value, which this rejects along with
        // lengths past end.
        if (length < 0 || length > end - position[0]) {
            throw new IOException("corrupted stream - out of bounds length found: " + length);
        }
        int start = position[0];
        int stop = start + length;
        byte[] body = Arrays.copyOfRange(data, start, stop);
        position[0] = stop;
        switch (tag) {
            case 0x02:
                // An INTEGER needs at least one content octet for BigInteger.
                if (length == 0) {
                    throw new IOException("malformed integer");
                }
                return new Asn1Integer(new BigInteger(body));
            case 0x03:
                if (length == 0) {
                    throw new IOException("malformed bit string");
                }
                // The first content octet is the unused-bit count; Asn1BitString rejects anything
                // outside 0 to 7.
                return new Asn1BitString(Arrays.copyOfRange(body, 1, length), body[0]);
            case 0x04:
                return new Asn1DerOctetString(body);
            case 0x06:
                return new ObjectId(ObjectId.decode(body));
            case 0x30:
            case 0x31: {
                List<ASN1Encodable> elements = new ArrayList<>();
                // Children are read with their own cursor bounded by stop, so a child overrunning
                // its parent throws.
                int[] inner = {start};
                while (inner[0] < stop) {
                    elements.add(read(data, inner, stop));
                }
                ASN1Encodable[] array = elements.toArray(new ASN1Encodable[0]);
                return tag == 0x30 ? new DerSequenceObject(array) : new SetObject(array);
            }
            default:
                // Any other tag, including context-tagged values, is kept as raw octets.
                return new RawPrimitive(tag, body);
        }
    }
}
