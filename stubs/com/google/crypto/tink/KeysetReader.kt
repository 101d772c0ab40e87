// Stands in for tink's KeysetReader: a source of a stored keyset.
package com.google.crypto.tink

interface KeysetReader {
    fun read(): keysets.KeysetProto
}
