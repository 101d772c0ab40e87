// Stand-in for a shrunk Compose foundation composable (G.Z_2.e): the selection handles and toolbar a text
// field's selection manager shows. Nothing is drawn here, so it composes nothing.
package G

import androidx.compose.foundation.text.selection.H_2
import androidx.compose.runtime.Composer

object Z_2 {
    @JvmStatic
    fun e(manager: H_2, composer: Composer, changed: Int) {}
}
