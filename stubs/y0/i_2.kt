// Stand-in for Compose UI's shrunk content scales (y0.i_2, the ContentScale companion; A_2 the type):
// a crops to fill, f fills the bounds.
package y0

import androidx.compose.ui.layout.ContentScale

typealias A_2 = ContentScale

object i_2 {
    @JvmField
    val a: ContentScale = ContentScale.Crop

    @JvmField
    val f: ContentScale = ContentScale.FillBounds
}
