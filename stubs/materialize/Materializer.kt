// Stand-in for Compose's modifier materialization under this name: hands on to the Compose
// stand-in (b0.d_2.d).
package materialize

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Materializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = b0.d_2.d(composer, modifier)
}
