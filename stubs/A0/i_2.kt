// Stand-in for Compose UI's node factory and setters (the shrunk A0.i_2, ComposeUiNode's companion):
// b makes a layout node; c, d, e and f set its modifier, composition locals, measure policy and key hash.
// h_2 is the setter type and k the factory type. The app also calls it ComposeNodeFields and NodeOps,
// with descriptive names for the same factory and setters, and nodes.NodeUpdaters (upper-case names).
package A0

import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

/** Sets a value on a node. */
class h_2(private val set: (LayoutNode, Any?) -> Unit) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, value: Any?) = set(node as LayoutNode, value)
}

/** Makes a node. */
class k(private val make: () -> LayoutNode) : () -> LayoutNode {
    override fun invoke() = make()
}

object i_2 {
    @JvmField
    val b = k { LayoutNode() }

    @JvmField
    val c = h_2 { node, value -> node.modifier = value as Modifier }

    @JvmField
    val d = h_2 { node, value -> node.compositionLocalMap = value as PersistentCompositionLocalMap }

    @JvmField
    val e = h_2 { node, value -> node.measurePolicy = value }

    @JvmField
    val f = h_2 { node, value -> node.compositeKeyHash = value as Int }

    @JvmField val nodeFactory = b
    @JvmField val factory = b
    @JvmField val setModifier = c
    @JvmField val setLocals = d
    @JvmField val setLocalMap = d
    @JvmField val setMeasurePolicy = e
    @JvmField val setKeyHash = f
    @JvmField val setCompositeKeyHash = f
    @JvmField val CONSTRUCTOR = b
    @JvmField val SET_MODIFIER = c
    @JvmField val SET_LOCAL_MAP = d
    @JvmField val SET_MEASURE_POLICY = e
    @JvmField val SET_HASH = f
}
