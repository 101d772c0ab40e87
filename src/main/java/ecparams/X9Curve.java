/*
 * Holds a field identifier OID and the field parameters, kept in the field named seed, and encodes
 * them as a two-element DER sequence in that order, the same order in which X9ECParameters reads a
 * field ID back.
 */
package ecparams;

import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import asn1.Asn1DerSequence;
import asn1.Asn1EncodableVector;
import asn1.Asn1Object;
import asn1.Asn1ObjectIdentifier;
import asn1.Asn1Primitive;

public final class X9Curve extends Asn1Object implements X9ObjectIdentifiers {

   public Asn1ObjectIdentifier fieldId;
   public Asn1Primitive seed;


   @Override
   public final Asn1Primitive toASN1Primitive() {
      Asn1EncodableVector vector = new Asn1EncodableVector(2);
      vector.add(fieldId);
      vector.add(seed);
      Asn1DerSequence sequence = new Asn1DerSequence(vector);
      sequence.encodedLength = -1;
      return sequence;
   }
}
