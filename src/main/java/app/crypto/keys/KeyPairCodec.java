/*
 * Holds two byte arrays and converts them to and from an ASN.1 sequence of integer version 0, then
 * first and then second as octet strings. The sequence constructor reads the layout that
 * toASN1Primitive writes, so an encoded value parsed back gives equal fields.
 */
package app.crypto.keys;

import java.math.BigInteger;

import asn1.Asn1DerOctetString;
import asn1.Asn1DerSequence;

public final class KeyPairCodec extends asn1.Asn1Object {
		
	/**
	 * Both constructors store clones, so later changes to the caller's input arrays do not reach
	 * these fields.
	 */
	public final byte[] first, second;

	public KeyPairCodec(asn1.Asn1Sequence presult) {
		// Only version 0 is accepted and anything else throws. Index 1 is read as first and index
		// 2 as second, the order toASN1Primitive() writes them.
		if (!asn1.Asn1Integer.getInstance(presult.getObjectAt(0)).hasValue(BigInteger.valueOf(0L))) {
			throw new IllegalArgumentException("unknown version of sequence");
		}
		first = org.bouncycastle.util.Arrays.clone(asn1.Asn1Octets.getInstance(presult.getObjectAt(1)).octets);
		second = org.bouncycastle.util.Arrays.clone(asn1.Asn1Octets.getInstance(presult.getObjectAt(2)).octets);
	}

	public KeyPairCodec(byte[] firstBytes, byte[] secondBytes) {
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
