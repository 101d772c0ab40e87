// Stands in for Compose UI's content-capture manager (AndroidContentCaptureManager) as the task runner's kind
// 24 drives it: it keeps the semantics nodes of the last pass (previousNodes, previousRoot) and records what
// it would send to the platform's content-capture session (texts by node id, the structure checks asked for).
package capture

import android.graphics.Rect
import androidx.compose.ui.platform.N0_2
import androidx.compose.ui.platform.O0_2
import androidx.compose.ui.semantics.SemanticsNode

class ContentCaptureTracker(@JvmField val view: Owner) {
    /** The compose view: a measures and lays out, semanticsOwner gives the root node (a). */
    interface Owner {
        fun a(sendPointerUpdate: Boolean)
        val semanticsOwner: Root
    }

    fun interface Root {
        fun a(): SemanticsNode
    }

    /** Whether a content-capture session is open; none is, until its owner says so. */
    @JvmField
    var enabled = false

    @JvmField
    var changesPending = false

    @JvmField
    val previousNodes = NodeMap()

    @JvmField
    var previousRoot: N0_2 = N0_2(view.semanticsOwner.a(), emptySet())

    /** The texts reported, by node id. */
    @JvmField
    val reportedTexts = LinkedHashMap<Int, String>()

    /** The node ids whose subtree or structure was checked against the previous pass. */
    @JvmField
    val checkedRoots = ArrayList<Int>()

    fun isEnabled(): Boolean = enabled

    /** The current nodes by id: this stand-in's semantics tree is the root alone. */
    fun currentNodes(): NodeMap {
        val nodes = NodeMap()
        val root = view.semanticsOwner.a()
        nodes[root.id] = O0_2(root, Rect())
        return nodes
    }

    fun notifySubtreeChanges(root: SemanticsNode, previous: N0_2) {
        checkedRoots.add(root.id)
    }

    fun notifyStructureChanges(root: SemanticsNode, previous: N0_2) {
        checkedRoots.add(root.id)
    }

    fun notifyTextChanged(id: Int, text: String) {
        reportedTexts[id] = text
    }
}
