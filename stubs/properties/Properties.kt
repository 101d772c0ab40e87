// Stands in for Compose's semantics configuration and property key under the names the code gives them.
package properties

typealias PropertyMap = androidx.compose.ui.semantics.SemanticsConfiguration
typealias PropertyKey = androidx.compose.ui.semantics.SemanticsPropertyKey<*>
