// Stands in for Compose's text size under its shrunk name S0.l, packed as the stand-in packs it (the float's bits in
// the low 32 bits, 0 for unspecified): a is the packed size; c is the unspecified size and c(packed) the number a
// packed size holds.
package S0

import androidx.compose.ui.unit.TextUnit

class l(@JvmField val a: Long) {
    companion object {
        @JvmField
        val c: Long = 0L

        @JvmStatic
        fun c(packed: Long): Float = TextUnit.unpack(packed).value
    }
}
