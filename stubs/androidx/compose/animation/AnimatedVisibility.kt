// Stand-in for Compose animation's AnimatedVisibility and its fade transitions (androidx.compose.animation):
// the content is composed while visible; no frames are animated.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class EnterTransition(val spec: FiniteAnimationSpec<Float>?)
class ExitTransition(val spec: FiniteAnimationSpec<Float>?)

fun fadeIn(animationSpec: FiniteAnimationSpec<Float>? = null, initialAlpha: Float = 0f) = EnterTransition(animationSpec)
fun fadeOut(animationSpec: FiniteAnimationSpec<Float>? = null, targetAlpha: Float = 0f) = ExitTransition(animationSpec)

interface AnimatedVisibilityScope

private object VisibilityScope : AnimatedVisibilityScope

@Composable
fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                       label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // Hidden content is dropped at once here, unlike Compose, which keeps it composed until its
    // exit transition ends.
    if (visible) androidx.compose.foundation.layout.Box(modifier) { VisibilityScope.content() }
}
