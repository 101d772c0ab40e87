// Stands in for Compose UI's shrunk semantics lookup (SemanticsConfigurationKt.getOrNull): a property's value
// in a node's configuration, or null where it is not set.
package lookup

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

object PropertyLookup {
    @JvmStatic
    fun getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? = config.props[key]
}
