// Stand-in for Compose foundation's shrunk text field state (G.c0_2, CoreTextField's state): u is called with
// the IME action the field performs (for instance when its semantics' IME action is run).
package G

class c0_2(@JvmField val u: (M0.l) -> Unit)
