// Stands in for Compose's IntSize under its shrunk name S0.i_2: a is the size packed as width (high 32 bits) and
// height (low 32 bits); b compares two packed sizes.
package S0

class i_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(first: Long, second: Long): Boolean = first == second
    }
}
