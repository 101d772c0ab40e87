// Stand-in for Compose's shrunk paint class i0.h_2 (Paint).
package i0

typealias h_2 = androidx.compose.ui.graphics.Paint
