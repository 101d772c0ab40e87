// Stand-in for Compose's shrunk font types in L0: p_2 and m_2 are FontFamily (m_2.a the default family),
// w_2 FontWeight, t_2 the font style (a: 0 normal, 1 italic), u_2 the font synthesis (a: its flags) and
// H_2 a typeface that is loaded already (a).
package L0

typealias p_2 = androidx.compose.ui.text.font.FontFamily
typealias w_2 = font.FontWeight
typealias m_2 = androidx.compose.ui.text.font.FontFamily

class t_2(@JvmField val a: Int)

class u_2(@JvmField val a: Int)

class H_2(@JvmField val a: Any) : androidx.compose.ui.text.font.TypefaceResult {
    override val value: Any get() = a
}
