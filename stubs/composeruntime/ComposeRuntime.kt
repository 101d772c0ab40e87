// Stands in for Compose runtime's node updater and composer sentinel under the names the code gives them: the
// updater is the Compose stand-in's O.d_2 (set, invalidApplier), the sentinel Composer.Empty.
package composeruntime

import androidx.compose.runtime.Composer

typealias ComposeOps = O.d_2

object ComposerSentinels {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
