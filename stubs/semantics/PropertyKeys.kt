// Stand-in for the shrunk holder of Compose UI's semantics property keys (SemanticsProperties), under the
// name the app's content-capture pass reads them by.
package semantics

import androidx.compose.ui.semantics.SemanticsProperties

object PropertyKeys {
    @JvmField
    val text = SemanticsProperties.Text

    /** The key semantics nodes are ordered by when traversed. */
    @JvmField
    val sortIndex = SemanticsProperties.TraversalIndex
}
