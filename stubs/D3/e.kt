// Stand-in for Compose ui-text's shrunk line-break values (D3.e): c is the simple line break, as the stand-in's
// LineBreak numbers it.
package D3

object e {
    @JvmField
    val c: Int = 1
}
