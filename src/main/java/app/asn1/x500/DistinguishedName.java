package app.asn1.x500;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Choice;
import asn1.ASN1Encodable;
import styles.X500NameStyle;

import asn1.DerSequenceObject;
import asn1.EncodableObject;
import asn1.PrimitiveObject;
import asn1.SequenceObject;
import asn1.SetObject;
import styles.DefaultStyle;

/**
 * Represents an X.500 name as an array of relative distinguished names plus the DER sequence that
 * encodes them; comparison, hashing and text output are left to a fixed default style. The
 * constructor turns each sequence element into a RelativeDistinguishedName. equals first compares
 * encodings and then falls back to the style's comparison. hashCode is computed once and cached.
 */
public final class DistinguishedName extends EncodableObject implements ASN1Choice {
    public static final DefaultStyle DEFAULT_STYLE = DefaultStyle.INSTANCE;
    public boolean hashCodeCalculated;
    public int hashCodeValue;
    public final X500NameStyle style;
    public final RelativeDistinguishedName[] rdns;
    public final DerSequenceObject rdnSequence;

    public DistinguishedName(SequenceObject sequence) {
        super();
        style = DEFAULT_STYLE;
        // One slot per element, filled in the sequence's order.
        rdns = new RelativeDistinguishedName[sequence.size()];
        Enumeration enumeration = sequence.getObjects();
        // stays 1 while every element already was an RDN instance
        int inputSame = 1;
        int index = 0;
        while (enumeration.hasMoreElements()) {
            Object element = enumeration.nextElement();
            RelativeDistinguishedName rdn;
            if (element instanceof RelativeDistinguishedName) {
                rdn = (RelativeDistinguishedName) element;
            } else if (element != null) {
                SetObject set = SetObject.getInstance(element);
                rdn = new RelativeDistinguishedName();
                rdn.values = set;
            } else {
                // A null element stays null, and since null == null it leaves inputSame unchanged.
                rdn = null;
            }
            inputSame &= rdn == element ? 1 : 0;
            int next = index + 1;
            rdns[index] = rdn;
            index = next;
        }
        // When nothing was converted, which includes an empty sequence, the input's own DER form
        // is reused. Otherwise a new DER sequence is built from the converted RDNs.
        rdnSequence = inputSame != 0 ? (DerSequenceObject) sequence.toDerObject() : new DerSequenceObject(rdns);
    }

    /**
     * Null gives null here, whereas AttributeTypeAndValue.getInstance throws on null.
     */
    public static DistinguishedName getInstance(ASN1Encodable encodable) {
        if (encodable instanceof DistinguishedName) {
            return (DistinguishedName) encodable;
        }
        if (encodable != null) {
            return new DistinguishedName(SequenceObject.getInstance(encodable));
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A raw SequenceObject is accepted as well, so a sequence with the same encoding equals
        // this name.
        if (!(other instanceof DistinguishedName) && !(other instanceof SequenceObject)) {
            return false;
        }
        PrimitiveObject primitive = ((ASN1Encodable) other).toASN1Primitive();
        if (this.rdnSequence.isEqual(primitive)) {
            return true;
        }
        // Any exception while rebuilding or comparing counts as not equal.
        try {
            return style.areEqual(this,
                    new DistinguishedName(SequenceObject.getInstance(((ASN1Encodable) other).toASN1Primitive())));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The style computes it on the first call and it is never reset, so it assumes the name
        // does not change afterwards.
        if (hashCodeCalculated) {
            return hashCodeValue;
        }
        hashCodeCalculated = true;
        return hashCodeValue = style.calculateHashCode(this);
    }

    @Override
    public final PrimitiveObject toASN1Primitive() {
        return rdnSequence;
    }

    @Override
    public final String toString() {
        return style.toString(this);
    }
}
