// Stand-in for Compose's colour-space transfer function type (androidx.compose.ui.graphics.colorspace).
package androidx.compose.ui.graphics.colorspace

fun interface DoubleFunction {
    operator fun invoke(x: Double): Double
}
