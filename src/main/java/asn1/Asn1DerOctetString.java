/*
 * The OCTET STRING class the DER reader builds; encoding unchanged.
 */
package asn1;

public class Asn1DerOctetString extends Asn1Octets {

    public Asn1DerOctetString(byte[] octets) {
        super(octets);
    }
}
