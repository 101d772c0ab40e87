package field;

import java.math.BigInteger;

/**
 * The prime field GF(p), known by its characteristic p.
 */
public class GenericPrimeField {
    public final BigInteger characteristic;

    public GenericPrimeField(BigInteger characteristic) {
        this.characteristic = characteristic;
    }
}
