// Stand-in for Compose UI's Layout and measure-policy types (androidx.compose.ui.layout): Layout emits
// a layout node with its modifier and policy and composes its content below it. Nothing is measured.
package androidx.compose.ui.layout

import A0.i_2
import O.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** How a node would place its children; here only held by the node. */
interface MeasurePolicy {
    /** measure: nothing is placed here, so the result takes the largest size [constraints] allow. */
    fun g(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
        object : MeasureResult {
            override val width: Int = (constraints shr 32).toInt()
            override val height: Int = constraints.toInt()
        }
}

/** A policy that keeps what it was made from. */
data class NamedPolicy(val name: String, val args: List<Any?>) : MeasurePolicy

/** Where a layout was placed; the stand-in lays nothing out, so its size is zero. */
interface LayoutCoordinates {
    val size: androidx.compose.ui.unit.IntSize
        get() = androidx.compose.ui.unit.IntSize(0L)

    /** Whether the layout is still attached; the stand-in's layouts are never detached. */
    val isAttached: Boolean
        get() = true

    /** The layout this one sits in; the stand-in's layouts stand alone. */
    val parentLayoutCoordinates: LayoutCoordinates?
        get() = null

    /** isAttached, as the shrunk code calls it. */
    fun G(): Boolean = isAttached

    /**
     * transformFrom: sets [matrix] (4x4, column-major) to the transform from [source] to this layout; nothing
     * is offset in the stand-in, so that is the identity.
     */
    fun T(source: LayoutCoordinates, matrix: FloatArray) {
        for (i in 0 until 16) matrix[i] = if (i % 5 == 0) 1f else 0f
    }
}

class ContentScale private constructor(val name: String) {
    override fun toString() = name

    companion object {
        val Crop = ContentScale("Crop")
        val Fit = ContentScale("Fit")
        val FillBounds = ContentScale("FillBounds")
        val FillWidth = ContentScale("FillWidth")
        val FillHeight = ContentScale("FillHeight")
        val Inside = ContentScale("Inside")
        val None = ContentScale("None")
    }
}

/** Emits one layout node with [modifier] and [measurePolicy] and composes [content] inside it. */
fun emitLayout(composer: Composer, modifier: Modifier, measurePolicy: MeasurePolicy?, content: () -> Unit) {
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(i_2.b) else composer.useNode()
    d_2.N(composer, measurePolicy, i_2.e)
    d_2.N(composer, composer.currentCompositionLocalMap, i_2.d)
    d_2.N(composer, modifier, i_2.c)
    content()
    composer.endNode()
}

@Composable
fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    emitLayout(currentComposer, modifier, measurePolicy, content)

@Composable
fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    emitLayout(currentComposer, modifier, measurePolicy) {}

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
    then(androidx.compose.ui.semantics.PlainElement("onGloballyPositioned", onGloballyPositioned))
