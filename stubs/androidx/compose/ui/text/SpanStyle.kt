// Stand-in for Compose ui-text's SpanStyle under its shrunk name and fields (B_2): the character-level style of a text
// span, in the order the lowered constructor takes it: foreground (a), font size as packed sp (b), weight (c), style
// (d), synthesis (e), family (f), feature settings (g), letter spacing as packed sp (h), baseline shift (i), geometric
// transform (j), locales (k), background colour (l_2), decoration (m), shadow (n) and draw style (o). It only holds
// the values.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextForegroundStyle

class B_2(
    @JvmField val a: TextForegroundStyle?,
    @JvmField val b: Long,
    @JvmField val c: font.FontWeight?,
    @JvmField val d: L0.t_2?,
    @JvmField val e: L0.u_2?,
    @JvmField val f: FontFamily?,
    @JvmField val g: String?,
    @JvmField val h: Long,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val k: Any?,
    @JvmField val l_2: Long,
    @JvmField val m: R0.h_2?,
    @JvmField val n: Any?,
    @JvmField val o: Any?,
)
