// Reads one TLV from a buffer and moves the buffer past it, through yubikit's own (package-private) Tlv.parseFrom,
// as the shrunk code's Tlv.parse(ByteBuffer) does.
package com.yubico.yubikit.core.util

import java.nio.ByteBuffer

object TlvReader {
    @JvmStatic
    fun parse(buffer: ByteBuffer): Tlv = Tlv.parseFrom(buffer)
}
