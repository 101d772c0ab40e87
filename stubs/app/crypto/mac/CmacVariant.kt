// Stand-in for tink's AesCmacParameters.Variant (tink is not on the class path): how a tag is prefixed.
package app.crypto.mac

enum class CmacVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }
