/*
 * Defines four fixed parameter sets, indexed 1 to 4, and the shared map XmssKey.parse uses to turn
 * a read int into a set; an index not in the map gives null.
 */
package xmss;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class XmssParameters {
    public final int index;
    public final int multiplier;
    public final ASN1ObjectIdentifier oid;
    public final int chainCount;

    public static final ParameterSetMap parameterSets;

    static {
        // Arguments are index, multiplier, chainCount, then OID; each set uses the SHA-256 OID,
        // and XmssKey reads chainCount * 32 state bytes, e.g. 67 * 32 = 2144 for set 3.
        final XmssParameters params1 = new XmssParameters(1, 1, 265, NISTObjectIdentifiers.id_sha256);
        final XmssParameters params2 = new XmssParameters(2, 2, 133, NISTObjectIdentifiers.id_sha256);
        final XmssParameters params3 = new XmssParameters(3, 4, 67, NISTObjectIdentifiers.id_sha256);
        final XmssParameters params4 = new XmssParameters(4, 8, 34, NISTObjectIdentifiers.id_sha256);

        final ParameterSetMap parameterSetMap = new ParameterSetMap();

        parameterSetMap.put(1, params1);
        parameterSetMap.put(2, params2);
        parameterSetMap.put(3, params3);
        parameterSetMap.put(4, params4);

        parameterSets = parameterSetMap;
    }


    public XmssParameters(int index, int multiplier, int chainCount, ASN1ObjectIdentifier oid) {
        this.index = index;
        this.multiplier = multiplier;
        this.chainCount = chainCount;
        this.oid = oid;
    }
}
