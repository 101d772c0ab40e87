// Stand-in for the shrunk holder of Material's LocalContentColor (androidx.compose.material3), under
// the project's name: the colour content is drawn in, black unless a parent provides one.
package app.locals

import O.L0_2
import androidx.compose.ui.graphics.Color

object ContentLocals {
    @JvmField
    val localColor: L0_2 = L0_2 { Color.Black }
}
