// Stand-in for a shrinker-merged callback class of this package, made with the kind that picks its body; the side
// menu's view model only keeps it, so nothing here runs it.
package material.shape

class ResultCallback(@JvmField val kind: Int)
