// Stands in for coil's crossfade transition factory under its shrunk name (coil.transition.a_2); coil's own factory.
package coil.transition

typealias a_2 = CrossfadeTransition.Factory
