// Stand-in for tink's AesCmacKey (tink is not on the class path), as the key parser builds it: its parameters and
// its id requirement (null: none).
package app.crypto.mac

class AesCmacKeyHolder(val parameters: CmacParameters, val idRequirement: Int?)
