// Stand-in for the composition local a shrunk deferred read looks up on a node (localvalues.Locals.key); without a
// provider it gives null.
package localvalues

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object Locals {
    @JvmField
    val key: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
