// Stand-in for Compose animation's FloatSpringSpec (androidx.compose.animation.core), shrunk into
// app.animation: the spring spec of one vector component (damping ratio, stiffness and the threshold
// under which the component counts as settled). Nothing is animated here.
package app.animation

import androidx.compose.animation.core.FloatAnimationSpec

class VectorComponentSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Float,
) : FloatAnimationSpec
