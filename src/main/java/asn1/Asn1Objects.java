package asn1;

import java.io.IOException;

/**
 * The shared getInstance rule: an instance is returned as it is, an encodable is reduced to its
 * primitive, DER bytes are read; anything else throws IllegalArgumentException.
 */
final class Asn1Objects {

    static <T> T instance(Object obj, Class<T> type) {
        if (obj == null || type.isInstance(obj)) {
            return type.cast(obj);
        }
        Object primitive = obj;
        if (obj instanceof ASN1Encodable) {
            primitive = ((ASN1Encodable) obj).toASN1Primitive();
        } else if (obj instanceof byte[]) {
            try {
                primitive = Asn1Primitive.fromBytes((byte[]) obj);
            } catch (IOException e) {
                throw new IllegalArgumentException("failed to construct " + type.getSimpleName() + " from byte[]: " + e.getMessage());
            }
        }
        if (type.isInstance(primitive)) {
            return type.cast(primitive);
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }
}
