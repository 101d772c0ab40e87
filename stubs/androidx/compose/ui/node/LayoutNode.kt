// Stand-in for Compose UI's layout node (androidx.compose.ui.node.LayoutNode): a node of the
// composed tree with its modifier, measure policy and children. It also gives tests the tree's
// texts and lets them press a clickable, tap a pointer handler or type into a text field.
package androidx.compose.ui.node

import O.NodeContainer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputElement
import androidx.compose.ui.semantics.ClickElement
import androidx.compose.ui.semantics.DescriptionElement
import androidx.compose.ui.semantics.TextElement
import androidx.compose.ui.semantics.TextFieldElement

class LayoutNode : NodeContainer {
    var children: List<LayoutNode> = emptyList()
        private set
    var modifier: Modifier = Modifier
        set(value) {
            val previous = field.elements().filterIsInstance<PointerInputElement>()
            value.elements().filterIsInstance<PointerInputElement>().forEachIndexed { i, element -> previous.getOrNull(i)?.let { element.takeOver(it) } }
            field = value
        }
    var measurePolicy: Any? = null
    var compositionLocalMap: PersistentCompositionLocalMap? = null
    var compositeKeyHash = 0

    /** The owner the node is attached to; null while detached. */
    var owner: Owner? = null

    /** The root of the lookahead scope the node is in (shrunk c); null outside one. */
    var c: LayoutNode? = null

    /** The layout delegate (shrunk d0); children are placed in the order they are given. */
    val d0 = LayoutDelegate(this)

    /** The node's modifier node chain (shrunk c0). */
    val c0 = NodeChain()

    /** Whether the node is deactivated (shrunk k0). */
    var k0 = false

    /** Whether a global-position dispatch is pending (shrunk j0). */
    var j0 = false

    /** Whether the node is in a composed tree (shrunk I). */
    fun I(): Boolean = true

    /** The children as a vector (shrunk z). */
    fun z(): collection.MutableVector<Any?> =
        collection.MutableVector<Any?>(arrayOfNulls(children.size)).also { v -> children.forEach { v.add(it) } }

    /** The children as a list (shrunk r). */
    fun r(): List<LayoutNode> = children

    /** The order this node was placed in among its siblings (placeOrder). */
    fun x(): Int = d0.r.placeOrder

    override fun setChildren(children: List<Any>) {
        this.children = children.filterIsInstance<LayoutNode>()
        this.children.forEachIndexed { index, child -> child.d0.r.placeOrder = index }
    }

    /** This node and all below it, depth first. */
    fun all(): List<LayoutNode> = listOf(this) + children.flatMap { it.all() }

    /** The texts shown by this node and those below it, in order. */
    fun texts(): List<String> = all().flatMap { node -> node.modifier.elements().filterIsInstance<TextElement>().map { it.text } }

    /** Presses the innermost clickable node whose texts or content description hold [label]. */
    fun click(label: String) {
        val target = all().reversed().firstOrNull { node ->
            node.modifier.elements().any { it is ClickElement && it.enabled } &&
                (node.texts().any { label in it } || node.all().any { n -> n.modifier.elements().any { (it as? DescriptionElement)?.description == label } })
        } ?: throw AssertionError("no clickable shows \"$label\" in ${texts()}")
        target.modifier.elements().filterIsInstance<ClickElement>().first { it.enabled }.onClick()
    }

    /** Types [text] into the [index]th text field of the tree. */
    fun type(index: Int, text: String) {
        val field = all().flatMap { it.modifier.elements().filterIsInstance<TextFieldElement>() }.getOrNull(index)
            ?: throw AssertionError("no text field $index")
        field.onValueChange(text)
    }

    /** Sends a press and release at [position] to the first pointer handler in the tree. */
    fun tap(position: Offset) {
        val handler = all().flatMap { it.modifier.elements().filterIsInstance<PointerInputElement>() }.firstOrNull()
            ?: throw AssertionError("no pointer input in ${texts()}")
        handler.send(PointerEvent(listOf(PointerInputChange(0, position, pressed = true, previousPressed = false))))
        handler.send(PointerEvent(listOf(PointerInputChange(0, position, pressed = false, previousPressed = true))))
    }

    override fun toString() = "LayoutNode(${modifier.elements()}, ${children.size} children)"
}
