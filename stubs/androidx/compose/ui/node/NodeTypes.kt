// Stand-in for Compose UI's node-kind interfaces (androidx.compose.ui.node) that the app's node code
// tests for; markers only, since no modifier node chain runs here.
package androidx.compose.ui.node

interface SemanticsModifierNode
interface GlobalPositionAwareModifierNode
interface TraversableNode
interface AlignmentLinesOwner
