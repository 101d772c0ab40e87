// Stand-in for Compose text types that the app's text code names: the laid-out text and a text
// inclusion strategy; only handed around.
package androidx.compose.ui.text

interface TextLayoutResult

interface TextInclusionStrategy
