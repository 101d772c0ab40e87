// Stand-in for a Compose semantics block that the app's merged callbacks run over a captured value: the
// value is set as the node's content description.
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsValue(@JvmField val value: String)

object SemanticsSetters {
    @JvmStatic
    fun apply(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
