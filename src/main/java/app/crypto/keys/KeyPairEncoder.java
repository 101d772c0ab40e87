/*
 * Writes two byte arrays, cloned at construction, as the same ASN.1 sequence KeyPairCodec
 * produces: integer 0, then first and second as octet strings. It has no constructor that reads a
 * sequence back.
 */
package app.crypto.keys;

import asn1.Asn1DerOctetString;
import asn1.Asn1DerSequence;

public final class KeyPairEncoder extends asn1.Asn1Object {
	
	public final byte[] first, second;

	public KeyPairEncoder(byte[] firstBytes, byte[] secondBytes) {
		first = org.bouncycastle.util.Arrays.clone(firstBytes);
		second = org.bouncycastle.util.Arrays.clone(secondBytes);
	}

	@Override
	public final asn1.Asn1Primitive toASN1Primitive() {
		asn1.Asn1EncodableVector vector = new asn1.Asn1EncodableVector();
		vector.add(new asn1.Asn1Integer(0L));
		vector.add(new Asn1DerOctetString(first));
		vector.add(new Asn1DerOctetString(second));
		Asn1DerSequence sequence = new Asn1DerSequence(vector);
		sequence.encodedLength = -1;
		return sequence;
	}
}
