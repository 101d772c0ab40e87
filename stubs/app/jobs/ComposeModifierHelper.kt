// Stand-in for a shrunk Compose helper class (app.jobs): the modifier a node gets, and the shared empty
// stack trace that cancellations on leaving the composition take.
package app.jobs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeModifierHelper {
    @JvmField
    val stackTrace: Array<StackTraceElement> = arrayOf()

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = b0.d_2.d(composer, modifier)
}
