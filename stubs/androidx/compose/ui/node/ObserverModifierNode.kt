// Stand-in for Compose UI's ObserverModifierNode (androidx.compose.ui.node): a node told when state it
// read under observation changed (onObservedReadsChanged, shrunk to Q0).
package androidx.compose.ui.node

interface ObserverModifierNode {
    fun Q0()
}
