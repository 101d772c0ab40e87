// Stand-in for tink's AES-CMAC proto serialization helpers (tink is not on the class path): parameters from a
// key's parameters message and its output prefix type.
package app.crypto.mac

import app.crypto.proto.AesCmacKeyProto
import app.crypto.proto.PrefixType

object KeyFormat {
    @JvmStatic
    fun fromProto(params: AesCmacKeyProto.Params, prefixType: PrefixType): CmacParameters {
        val variant = when (prefixType) {
            PrefixType.TINK -> CmacVariant.TINK
            PrefixType.CRUNCHY -> CmacVariant.CRUNCHY
            PrefixType.LEGACY -> CmacVariant.LEGACY
            PrefixType.RAW -> CmacVariant.NO_PREFIX
        }
        return CmacParameters(params.tagSize, variant)
    }
}
