// Stand-in for Compose UI's graphics-layer owner as shrunk code reads it: the layer it draws into now.
package graphicslayer

fun interface LayerOwner {
    fun currentLayer(): Any?
}
