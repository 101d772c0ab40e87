package G

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import autosize.AutoSizeSpec

/**
 * Lambdas of the app's composables under one class, the kind picking the body. Kind 22 is the
 * auto-sized text's layout handler: once the text is laid out it may be drawn.
 */
class x_2(
    private val spec: AutoSizeSpec,
    private val readyToDraw: MutableState<*>,
    private val fontSize: State<*>,
    private val kind: Int
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(layoutResult: Any?) {
        when (kind) {
            22 -> (readyToDraw as MutableState<Boolean>).value = true
            else -> throw IllegalStateException("x_2: unknown kind $kind")
        }
    }
}
