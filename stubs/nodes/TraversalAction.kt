// Stand-in for Compose UI's node traversal answers (TraversableNode.TraverseDescendantsAction).
package nodes

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
