// Stand-in for Compose UI's shrunk graphics layer (l0.b_2, GraphicsLayer): a layer a coordinator draws into;
// invalidate marks it for redrawing.
package l0

class b_2 {
    @JvmField
    var invalidated = false

    fun invalidate() {
        invalidated = true
    }
}
