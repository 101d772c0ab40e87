/*
 * The OID class the DER reader builds for tag 0x06.
 */
package asn1;

public class ObjectId extends ObjectIdentifier {

    public ObjectId(String value) {
        super(value);
    }
}
