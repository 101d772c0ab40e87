// Stands in for Compose's resource font pieces under the names the code gives them: the variation settings (the
// project's FontVariationSettings), the default weight (normal) and a font in a font resource (Compose's
// ResourceFont, here the Font stand-in of that resource and weight; style and loading strategy are not kept).
package fonts

import androidx.compose.ui.text.font.Font
import font.FontVariationSettings
import font.FontWeight

typealias FontVariations = FontVariationSettings

typealias ResourceFontSpec = Font

object FontWeights {
    @JvmField
    val DEFAULT: FontWeight = FontWeight.Normal
}

fun ResourceFontSpec(resId: Int, weight: FontWeight, style: Int, variations: FontVariations, loadingStrategy: Int): ResourceFontSpec =
    Font(resId, weight)
