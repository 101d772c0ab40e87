// Stand-in for tink's AesCmacParameters (tink is not on the class path): the tag size in bytes and the variant.
package app.crypto.mac

class CmacParameters(val tagSize: Int, val variant: CmacVariant)
