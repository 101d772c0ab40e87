// Stand-in for Compose's shrunk font types in L0: p_2 is FontFamily, w_2 FontWeight.
package L0

typealias p_2 = androidx.compose.ui.text.font.FontFamily
typealias w_2 = font.FontWeight
