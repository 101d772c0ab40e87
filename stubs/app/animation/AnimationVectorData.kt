// Stand-in for Compose animation's AnimationVector (androidx.compose.animation.core), shrunk into
// app.animation: a fixed number of float components read by index.
package app.animation

abstract class AnimationVectorData {
    abstract fun size(): Int

    abstract fun get(index: Int): Float
}
