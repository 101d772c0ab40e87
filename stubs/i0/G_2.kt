// Stand-in for Compose's shrunk rectangle outline i0.G_2 (Outline.Rectangle): the outline that is exactly rect.
package i0

import androidx.compose.ui.geometry.Rect

class G_2(@JvmField val rect: Rect) : I_2()
