// Stand-in names for Compose ui-text's defaults lowered code falls back to: no text decoration (DecorationStyle.NONE,
// R0.h_2's empty mask) and the foreground of a span with no colour or brush (UnspecifiedForeground).
package textstyle

import androidx.compose.ui.text.style.TextForegroundStyle

object DecorationStyle {
    @JvmField
    val NONE = R0.h_2.b
}

object UnspecifiedForeground : TextForegroundStyle {
    /** The object itself, as the lowered code names it. */
    val INSTANCE: UnspecifiedForeground get() = this
}
