/*
 * An intermediate OID class; validation and encoding come from Asn1ObjectIdentifier.
 */
package asn1;

public class ObjectIdentifier extends Asn1ObjectIdentifier {

    public ObjectIdentifier(String value) {
        super(value);
    }
}
