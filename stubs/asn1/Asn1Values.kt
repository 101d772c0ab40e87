// Stands in for bouncycastle's ASN.1 octet string and sequence under the names the code gives them.
package asn1

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence

class OctetValue(@JvmField val bytes: ByteArray) {
    companion object {
        @JvmStatic
        fun from(value: Any?): OctetValue = OctetValue(ASN1OctetString.getInstance(value).octets)
    }
}

object ItemSequence {
    @JvmStatic
    fun from(value: Any?): ASN1Sequence = ASN1Sequence.getInstance(value)
}
