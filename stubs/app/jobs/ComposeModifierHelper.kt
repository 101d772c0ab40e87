// Stand-in for Compose runtime helpers under one shrunk name: materialize (Compose UI's expansion of
// composed modifiers for a composer; the Modifier stand-in has no composed elements, so the chain
// comes back as it is) and the empty stack trace Compose gives its cancellation exceptions.
package app.jobs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeModifierHelper {
    @JvmField
    val stackTrace: Array<StackTraceElement> = emptyArray()

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = modifier
}
