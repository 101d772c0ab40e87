// Stand-in for Compose's shrunk DrawStyle (k0.e): how a shape is drawn; b fills it.
package k0

open class e(@JvmField val name: String) {
    companion object {
        @JvmField
        val b = e("Fill")
    }
}
