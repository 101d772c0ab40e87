// Stand-in for Compose's shrunk colour class i0.t_2: Color itself (its companion gives d black,
// b white and b(colour, alpha) for the lowered code).
package i0

typealias t_2 = androidx.compose.ui.graphics.Color
