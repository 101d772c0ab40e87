// Stand-in for Material 3's Text and progress indicator and the colour scheme local
// (androidx.compose.material3; the lowered code calls Text as b0_2.b and T_2.b, the indicator as P_2.b,
// the colour scheme local as y_2.a and the scheme as w_2). Text emits a node that holds its text and style.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.PlainElement
import androidx.compose.ui.semantics.TextElement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Emits a text node. */
fun emitText(composer: Composer, text: String, modifier: Modifier?, style: TextStyle?) =
    emitLayout(composer, (modifier ?: Modifier).then(TextElement(text, style)), NamedPolicy("Text", emptyList())) {}

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) = emitText(currentComposer, text, modifier, if (color == Color.Unspecified && fontWeight == null && fontFamily == null && fontSize == TextUnit.Unspecified) style else
    TextStyle(color, fontSize, fontWeight, fontFamily, style.letterSpacing, textAlign ?: style.textAlign, lineHeight))

/** Text as the lowered code calls it: the text, its modifier, the style's parts, the style, the composer and flags. */
object b0_2 {
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
          textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
          style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        emitText(composer, text, modifier, style ?: TextStyle.Default)

    /** ripple (bounded, radius in dp, colour). */
    @JvmStatic
    fun a(bounded: Boolean, radius: Float, color: Any?): Ripple = Ripple(bounded, radius, color)

    /** ProvideTextStyle: [content] with [style] as the current text style. */
    @JvmStatic
    fun a(style: TextStyle, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        material.TextStyles.provide(style, content, composer, changed)
}

/** Material 3's Typography as the lowered code reads it; j is the label text style. */
class c0_2(@JvmField val j: TextStyle)

/** The dialog width bounds in dp: a the minimum, b the maximum. */
object l {
    @JvmField val a: Float = 280f
    @JvmField val b: Float = 560f
}

typealias T_2 = b0_2

/** The progress indicators as the lowered code calls them: a circular (b linear) one. */
object P_2 {
    /** CircularProgressIndicator (modifier, colour, stroke width, track colour, stroke cap); a set bit of [defaults] leaves a value at its default. */
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) =
        emitLayout(composer, (modifier ?: Modifier).then(PlainElement("progress", Color(color), strokeWidth, Color(trackColor))), NamedPolicy("CircularProgressIndicator", emptyList())) {}

    @JvmStatic
    fun b(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        emitLayout(composer, modifier.then(PlainElement("progress", Color(color), Color(trackColor))), NamedPolicy("LinearProgressIndicator", emptyList())) {}

    /** LinearProgressIndicator with its progress read from [progress] (a 0..1 Float), gap between bar and track, and stop indicator drawer. */
    @JvmStatic
    fun c(progress: Function0<*>, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gap: Float, drawStopIndicator: Any?, composer: Composer, changed: Int) =
        emitLayout(composer, modifier.then(PlainElement("progress", progress(), Color(color), Color(trackColor))), NamedPolicy("LinearProgressIndicator", emptyList())) {}
}

/** The colour scheme the app's theme provides; f is the primary colour, r the surface variant used as a track. */
class w_2(@JvmField val f: Long, @JvmField val r: Long)

object y_2 {
    /** The colour scheme local (LocalColorScheme). */
    @JvmField
    val a = O.L0_2 { w_2(0xFF6750A4, 0xFFE7E0EC) }
}
