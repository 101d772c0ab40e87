// Stand-in for Compose UI's focus target node (androidx.compose.ui.focus.FocusTargetNode), which the
// app's lambdas name semantics.Offset (focus search code focus.FocusTarget), and for requestFocus on it, which
// they call tryGetFirstTappedValues: a node that can take focus takes it when asked (in any direction) and says
// so; one that can't answers false.
package semantics

import androidx.compose.ui.focus.FocusState

class Offset(var canFocus: Boolean = true) : FocusState {
    override var isFocused = false
        private set
    override val hasFocus: Boolean get() = isFocused
    override val isCaptured: Boolean get() = false

    internal fun takeFocus() {
        isFocused = true
    }
}

fun tryGetFirstTappedValues(node: Offset, focusDirection: Int): Boolean? {
    if (!node.canFocus) return false
    node.takeFocus()
    return true
}
