// Stand-in for Compose ui-text's TextDecoration (shrunk to R0.h_2): the lines drawn with a text, as a bit mask
// (1 underline, 2 line-through); b is no decoration.
package R0

class h_2(@JvmField val mask: Int) {
    companion object {
        @JvmField
        val b = h_2(0)
    }
}
