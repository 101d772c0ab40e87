// Stand-in for Compose's font family resolver and its typeface request (androidx.compose.ui.text.font,
// shrunk into app.fonts): a request resolves to Android's typeface at the requested weight and style,
// loaded at once; font files are not read.
package app.fonts

import android.graphics.Typeface
import L0.H_2
import androidx.compose.ui.text.font.TypefaceResult
import font.FontWeight

/** What a text asks a typeface for: family, weight, style (1 italic), synthesis flags and the loader's cache key. */
data class TypefaceRequest(
    val fontFamily: Any?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
)

class FontResolver {
    fun resolve(request: TypefaceRequest): TypefaceResult =
        H_2(Typeface.create(Typeface.DEFAULT, request.fontWeight.weight, request.fontStyle == 1))
}
