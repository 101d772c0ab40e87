package asn1;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * OBJECT IDENTIFIER, held as its dotted text, e.g. "2.5.4.3".
 */
public class Asn1ObjectIdentifier extends Asn1Primitive {
    public final String value;

    public Asn1ObjectIdentifier(String value) {
        // At least two arcs, the first 0 to 2, none with a leading zero, so arcs[1] in contents
        // always exists.
        if (!value.matches("[0-2](\\.(0|[1-9][0-9]*))+")) {
            throw new IllegalArgumentException("string " + value + " not an OID");
        }
        this.value = value;
    }

    public static Asn1ObjectIdentifier getInstance(Object obj) {
        return Asn1Objects.instance(obj, Asn1ObjectIdentifier.class);
    }

    /** True when other is an identifier with the same dotted text. */
    public boolean matches(Object other) {
        return other instanceof Asn1ObjectIdentifier && value.equals(((Asn1ObjectIdentifier) other).value);
    }

    @Override
    public int tag() {
        return 0x06;
    }

    /**
     * The first two arcs share one subidentifier (40 * first + second); each subidentifier is
     * written base 128, high bit set on all but its last octet.
     */
    @Override
    public byte[] contents() {
        String[] arcs = value.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeArc(out, new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1])));
        for (int i = 2; i < arcs.length; i++) {
            writeArc(out, new BigInteger(arcs[i]));
        }
        return out.toByteArray();
    }

    private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
        // Seven bits per octet, at least one, so arc 0 still writes 0x00. 840 has 10 bits, so it
        // takes two groups: 0x86 0x48.
        int groups = Math.max(1, (arc.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int group = arc.shiftRight(i * 7).intValue() & 0x7f;
            out.write(i == 0 ? group : group | 0x80);
        }
    }

    static String decode(byte[] body) {
        StringBuilder text = new StringBuilder();
        BigInteger arc = BigInteger.ZERO;
        boolean first = true;
        for (int i = 0; i < body.length; i++) {
            // Bits accumulate across octets until one with the high bit clear ends the
            // subidentifier.
            arc = arc.shiftLeft(7).or(BigInteger.valueOf(body[i] & 0x7f));
            if ((body[i] & 0x80) != 0) {
                // A last octet with the high bit set would leave a subidentifier unfinished.
                if (i == body.length - 1) {
                    throw new IllegalArgumentException("truncated object identifier");
                }
                continue;
            }
            if (first) {
                // Below 80 the first arc is value / 40 (42 gives 1.2); from 80 up it is 2 and the
                // rest is the second arc (85 gives 2.5).
                int top = arc.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : arc.intValue() / 40;
                text.append(top).append('.').append(arc.subtract(BigInteger.valueOf(40L * top)));
                first = false;
            } else {
                text.append('.').append(arc);
            }
            arc = BigInteger.ZERO;
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return value;
    }
}
