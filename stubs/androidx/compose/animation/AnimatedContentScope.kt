// Stand-in for Compose animation's AnimatedContentScope: the scope navigation destinations are composed in.
package androidx.compose.animation

interface AnimatedContentScope : AnimatedVisibilityScope
