package asn1;

import java.math.BigInteger;

/**
 * INTEGER, in two's complement big-endian with no redundant leading octet.
 */
public class Asn1Integer extends Asn1Primitive {
    public final BigInteger value;

    public Asn1Integer(BigInteger value) {
        this.value = value;
    }

    public Asn1Integer(long value) {
        this(BigInteger.valueOf(value));
    }

    public static Asn1Integer getInstance(Object obj) {
        return Asn1Objects.instance(obj, Asn1Integer.class);
    }

    public BigInteger getValue() {
        return value;
    }

    /**
     * The value as an int; one that does not fit throws ArithmeticException.
     */
    public int intValue() {
        return value.intValueExact();
    }

    public boolean hasValue(BigInteger other) {
        return other != null && value.equals(other);
    }

    @Override
    public int tag() {
        return 0x02;
    }

    @Override
    public byte[] contents() {
        return value.toByteArray();
    }
}
