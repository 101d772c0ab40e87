// Stand-in for tink's AesCmacKey (tink is not on the class path), as the key parser builds it: its parameters, its
// secret bytes and its id requirement (null: none).
package app.crypto.mac

import app.crypto.util.AesCmacSecret

class AesCmacKeyHolder(val parameters: CmacParameters, val secret: AesCmacSecret, val idRequirement: Int?)
