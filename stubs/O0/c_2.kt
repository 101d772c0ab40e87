// Stand-in for Compose's shrunk font family resolver (O0.c_2): e_2 loads the typeface for a family,
// weight, style and synthesis; j heads the list of results that were not loaded at once (B.W_2).
package O0

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.res.ResourcesCompat
import androidx.compose.ui.text.font.TypefaceResult
import font.FontWeight
import kotlin.math.abs

/** Loads typefaces from font resources through [context]; the default family gives the system typeface. */
class TypefaceLoader(private val context: Context?) {
    fun a(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): TypefaceResult {
        val font = family?.fonts?.minByOrNull { abs(it.weight.weight - weight.weight) }
        val base = font?.let { f -> context?.let { ResourcesCompat.getFont(it, f.resId) } } ?: Typeface.DEFAULT
        return L0.H_2(Typeface.create(base, weight.weight, style == 1))
    }
}

class c_2(context: Context?) {
    @JvmField
    val e_2 = TypefaceLoader(context)

    @JvmField
    var j: B.W_2? = null
}
