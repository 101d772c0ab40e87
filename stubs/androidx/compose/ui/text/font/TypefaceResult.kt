// Stand-in for Compose's TypefaceResult: a loaded typeface (value), or one still loading.
package androidx.compose.ui.text.font

interface TypefaceResult {
    val value: Any
}
