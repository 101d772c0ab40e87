// Stand-in for Compose runtime helpers under one shrunk name: materialize (Compose UI's expansion of
// composed modifiers for a composer, as b0.d_2 does it) and the empty stack trace Compose gives its cancellation
// exceptions (app.tracing.TraceDefaults').
package app.jobs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeModifierHelper {
    @JvmField
    val stackTrace: Array<StackTraceElement> = app.tracing.TraceDefaults.stackTrace

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = b0.d_2.d(composer, modifier)
}
