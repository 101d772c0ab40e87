// Stand-in for Compose animation's Animations and FloatAnimationSpec (androidx.compose.animation.core):
// one float spec per vector component; nothing is animated.
package androidx.compose.animation.core

interface FloatAnimationSpec

interface Animations {
    operator fun get(index: Int): FloatAnimationSpec
}
