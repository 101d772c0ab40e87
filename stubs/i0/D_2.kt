// Stand-in for Compose's shrunk linear gradient brush i0.D_2: its colours, start and end (packed
// offsets) and tile mode; only held, nothing is drawn.
package i0

import androidx.compose.ui.graphics.Color

class D_2(val colors: List<Color>, val start: Long, val end: Long, val tileMode: Int)
