// Stand-in for Compose animation's Animations and FloatAnimationSpec (androidx.compose.animation.core):
// one float spec per vector component; nothing is animated.
package androidx.compose.animation.core

interface FloatAnimationSpec

interface Animations {
    operator fun get(index: Int): FloatAnimationSpec
}

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing = Easing { it }
val FastOutSlowInEasing = Easing { it }

/** An animation of a fixed length; only its values are held. */
interface FiniteAnimationSpec<T>

data class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : FiniteAnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)
