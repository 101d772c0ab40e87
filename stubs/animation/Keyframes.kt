// Stand-in for Compose animation's keyframe entity, its default easing and the state an animation ends in
// (androidx.compose.animation.core, shrunk into the animation package): values held, nothing animated.
package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** The easings a keyframe can take; a keyframe given none eases linearly. */
object Easings {
    @JvmField
    val DEFAULT: Easing = LinearEasing
}

/** One keyframe: its value, the easing towards the next, and its arc mode. */
class KeyframeEntry(val value: Float?, var easing: Easing) {
    var mode: Int = 0
}

/** The value and velocity an animation stopped at. */
class EndState(val value: Any?, val velocity: Any?) {
    override fun toString(): String = "AnimationState(value=$value, velocity=$velocity)"
}

/** Compose's rememberSplineBasedDecay under the name the code gives it: the decay a fling slows down by. */
object DecaySpecs {
    /** The spline-based decay's friction, as Compose's default fling has it. */
    @JvmField
    val SPLINE_FRICTION = 0.015f

    @JvmStatic
    fun remember(composer: androidx.compose.runtime.Composer): Any {
        var spec = composer.rememberedValue()
        if (spec === androidx.compose.runtime.Composer.Empty) {
            spec = SplineDecay(SPLINE_FRICTION)
            composer.updateRememberedValue(spec)
        }
        return spec!!
    }

    /** A spline-based decay with its friction. */
    data class SplineDecay(val friction: Float)
}
