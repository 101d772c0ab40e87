// Stand-in for Compose UI's ComposeView (androidx.compose.ui.platform.ComposeView): an Android view
// that holds a composition and its tree of layout nodes, with the context, configuration and density
// provided; it composes on setContent and again when re-attached after leaving its window. Its size goes to
// the tree's onGloballyPositioned callbacks (no other layout is done); it draws only the tree's texts, one per
// line, so that a screenshot shows what the screen holds; tests read [root]. a_2 names it as the shrunk
// AbstractComposeView.
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import O.LocalMap
import O.StaticValueHolder
import O.o_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density

/** AbstractComposeView under its shrunk name; the one compose view here. */
typealias a_2 = ComposeView

open class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /** The root of the composed tree. */
    val root = LayoutNode()
    private var composition: o_2? = null

    private var content: ((Composer) -> Unit)? = null

    /** Composes [content] (lowered: a lambda taking the composer and changed flags). */
    fun setContent(content: Function2<Composer, Int, Unit>) = compose { content(it, 0) }

    fun setContent(content: @Composable () -> Unit) = compose { content() }

    /** The view's content, composed into the given composer (the lowered Content). */
    fun a(changed: Int, composer: Composer) {
        content?.invoke(composer)
    }

    /** When the composition is disposed; it is disposed when the view leaves its window. */
    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {}

    private fun compose(body: (Composer) -> Unit) {
        content = body
        val composer = composition ?: o_2(UiApplier(root), root, LocalMap.EMPTY
            .plus(AndroidCompositionLocals_androidKt.b, StaticValueHolder(context))
            .plus(AndroidCompositionLocals_androidKt.a, StaticValueHolder(context.resources.configuration))
            .plus(LocalDensity, StaticValueHolder(Density(context.resources.displayMetrics.density, context.resources.configuration.fontScale))))
            .also { composition = it }
        composer.setContent(body)
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val body = content
        if (composition == null && body != null) compose(body)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val coordinates = object : androidx.compose.ui.layout.LayoutCoordinates {
            override val size = androidx.compose.ui.unit.IntSize((w.toLong() shl 32) or (h.toLong() and 0xffffffffL))
        }
        root.all().flatMap { it.modifier.elements() }
            .filter { it is androidx.compose.ui.semantics.PlainElement && it.name == "onGloballyPositioned" }
            .forEach { @Suppress("UNCHECKED_CAST") ((it as androidx.compose.ui.semantics.PlainElement).args[0] as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)(coordinates) }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val paint = Paint().apply { isAntiAlias = true; textSize = 14 * resources.displayMetrics.density }
        root.texts().forEachIndexed { line, text -> canvas.drawText(text, paint.textSize, (line + 2) * paint.textSize * 1.5f, paint) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }
}

/** Applies node changes to a tree of layout nodes, from the root down. */
class UiApplier(private val root: LayoutNode) : Applier<LayoutNode> {
    private val stack = ArrayList<LayoutNode>().apply { add(root) }

    override fun h(): LayoutNode = stack.last()
    override fun b(node: LayoutNode) { stack.add(node) }
    override fun e() { stack.removeAt(stack.size - 1) }
    override fun a(index: Int, instance: LayoutNode) {}
    override fun f(index: Int, instance: LayoutNode) = h().setChildren(h().children.toMutableList<Any>().apply { add(index, instance) })
    override fun d(index: Int, count: Int) = h().setChildren(h().children.toMutableList<Any>().apply { repeat(count) { removeAt(index) } })
    override fun c(from: Int, to: Int, count: Int) {
        val list = h().children.toMutableList<Any>()
        val moved = List(count) { list.removeAt(from) }
        list.addAll(if (to > from) to - count else to, moved)
        h().setChildren(list)
    }
    override fun clear() { stack.clear(); stack.add(root); root.setChildren(emptyList()) }
}

interface ViewCompositionStrategy

/** The strategies under their shrunk holder: a disposes with the view tree's lifecycle. */
object S0_2 {
    @JvmField
    val a: ViewCompositionStrategy = object : ViewCompositionStrategy {}
}
