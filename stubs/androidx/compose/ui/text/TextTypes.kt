// Stand-in for Compose text types that the app's text code names: the laid-out text, an edit to a
// text buffer, a span's foreground style; only handed around.
package androidx.compose.ui.text

interface TextLayoutResult

interface TextInclusionStrategy
