// Stand-in for Compose UI's platform typeface span (TypefaceSpan, shrunk): a span that draws and measures its text
// with the given typeface (kind 1 is the only one made).
package app.text.style

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpanCompat(@JvmField val typeface: Typeface, @JvmField val kind: Int) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
