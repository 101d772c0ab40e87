// Stand-in for Compose text types that the app's text code names: the laid-out text and a text
// inclusion strategy (which text bounds a rectangle takes in); only handed around.
package androidx.compose.ui.text

interface TextLayoutResult

fun interface TextInclusionStrategy {
    fun isIncluded(textBounds: androidx.compose.ui.geometry.Rect, rect: androidx.compose.ui.geometry.Rect): Boolean
}
