// Stand-in for Compose foundation's interaction sources: plain objects that press and focus modifiers
// can share; no interactions are emitted.
package androidx.compose.foundation.interaction

interface InteractionSource

interface MutableInteractionSource : InteractionSource

fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {}
