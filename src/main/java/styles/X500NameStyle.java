package styles;

import app.asn1.x500.DistinguishedName;

/**
 * How distinguished names compare, hash and print.
 */
public interface X500NameStyle {

    boolean areEqual(DistinguishedName first, DistinguishedName second);

    int calculateHashCode(DistinguishedName name);

    String toString(DistinguishedName name);
}
