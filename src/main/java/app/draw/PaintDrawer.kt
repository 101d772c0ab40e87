package app.draw

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

/**
 * Drawing lambdas of the app's composables that draw with a remembered paint; kind 6 draws the shadow
 * ring: a circle filling the drawing area, stroked with the paint's Android form.
 */
class PaintDrawer(private val paint: Paint, private val kind: Int) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            6 -> scope.drawIntoCanvas {
                it.nativeCanvas.drawCircle(scope.center.x, scope.center.y, scope.size.minDimension / 2f, paint.f())
            }
            else -> throw IllegalStateException("PaintDrawer: unknown kind $kind")
        }
    }
}
