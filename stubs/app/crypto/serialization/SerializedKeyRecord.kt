// Stand-in for tink's proto key serialization (ProtoKeySerialization; tink is not on the class path): a stored key
// as its type URL, its serialized key message (value), its output prefix type and its id requirement (null: none).
package app.crypto.serialization

import app.crypto.proto.PrefixType
import com.google.crypto.tink.shaded.protobuf.k

class SerializedKeyRecord(
    val typeUrl: String,
    val value: k,
    val outputPrefixType: PrefixType,
    val idRequirement: Int?,
)
