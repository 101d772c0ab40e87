// Stand-in for Compose ui-text's TextAlign (shrunk to R0.g_2): a text alignment held as its int value.
package R0

@JvmInline
value class g_2(val value: Int) {
    companion object {
        /** Whether two alignment values are the same alignment. */
        @JvmStatic
        fun a(first: Int, second: Int): Boolean = first == second
    }
}
