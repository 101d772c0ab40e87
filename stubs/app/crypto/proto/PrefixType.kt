// Stand-in for tink's OutputPrefixType proto enum (tink is not on the class path): how a key's output is prefixed.
package app.crypto.proto

enum class PrefixType { TINK, LEGACY, RAW, CRUNCHY }
