/*
 * Shared no-op callbacks: each instance accepts a value of its type and discards it.
 */
package takeover

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.garrevio.solsato.model.NavData

// Lambdas that ignore their argument.
class IndicatorLambda<T : Any> private constructor() : (T) -> Unit {

    override fun invoke(p1: T) = Unit

    /**
     * Two singletons; the private constructor blocks outside instantiation.
     */
    companion object {
        val EMPTY_INDICATOR_DRAW: IndicatorLambda<DrawScope> = IndicatorLambda()
        val IGNORE_NAV_DATA: IndicatorLambda<NavData> = IndicatorLambda()
    }
}
