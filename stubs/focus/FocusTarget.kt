// Stand-in for Compose UI's focus target node (FocusTargetNode) as focus search code hands it around: the
// stand-in's semantics.Offset.
package focus

typealias FocusTarget = semantics.Offset
