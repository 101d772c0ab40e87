// Stand-in for Compose's shrunk list node of typeface results still in use (B.W_2): the result, the
// node after it, and d, the typeface the result holds now.
package B

import androidx.compose.ui.text.font.TypefaceResult

class W_2(@JvmField val a: TypefaceResult, @JvmField val b: W_2?) {
    val d: Any get() = a.value
}
