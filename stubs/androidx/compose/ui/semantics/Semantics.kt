// Stand-in for Compose UI's semantics properties (androidx.compose.ui.semantics): keys, the receiver
// a semantics block writes them to, the configuration that holds them, and the element
// Modifier.semantics leaves on a node.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

class SemanticsPropertyKey<T>(val name: String) {
    override fun toString() = "SemanticsPropertyKey: $name"
}

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}

/** The properties one semantics block set, in the order it set them. */
open class SemanticsConfiguration : SemanticsPropertyReceiver, Iterable<Map.Entry<SemanticsPropertyKey<*>, Any?>> {
    val props = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()
    val values: Map<SemanticsPropertyKey<*>, Any?> get() = props
    var isMergingSemanticsOfDescendants = false

    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        props[key] = value
    }

    operator fun <T> get(key: SemanticsPropertyKey<T>): T? = @Suppress("UNCHECKED_CAST") (props[key] as T?)

    override fun iterator(): Iterator<Map.Entry<SemanticsPropertyKey<*>, Any?>> = props.entries.iterator()
}

object SemanticsProperties {
    val ContentDescription = SemanticsPropertyKey<List<String>>("ContentDescription")
    val PaneTitle = SemanticsPropertyKey<String>("PaneTitle")
    val Role = SemanticsPropertyKey<Role>("Role")
    val Text = SemanticsPropertyKey<List<Any>>("Text")
    val TraversalIndex = SemanticsPropertyKey<Float>("TraversalIndex")
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = throw UnsupportedOperationException("semantics properties are write-only")
    set(value) = set(SemanticsProperties.ContentDescription, listOf(value))

var SemanticsPropertyReceiver.paneTitle: String
    get() = throw UnsupportedOperationException("semantics properties are write-only")
    set(value) = set(SemanticsProperties.PaneTitle, value)

var SemanticsPropertyReceiver.role: Role
    get() = throw UnsupportedOperationException("semantics properties are write-only")
    set(value) = set(SemanticsProperties.Role, value)

/** What Modifier.semantics leaves on a node: its configuration. */
class SemanticsElement(val config: SemanticsConfiguration) : Modifier.Element {
    override fun toString() = "Semantics(${config.props})"
}

/** A node of the semantics tree: its id and the properties set on it. */
class SemanticsNode(val id: Int, val config: SemanticsConfiguration) {
    /** The layout node the semantics come from, when one is attached. */
    @JvmField
    var c: androidx.compose.ui.node.LayoutNode? = null
}
