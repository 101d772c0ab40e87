// Stand-in for Compose foundation's MutableInteractionSource: a plain object that press and focus
// modifiers can share; no interactions are emitted.
package androidx.compose.foundation.interaction

interface MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {}
