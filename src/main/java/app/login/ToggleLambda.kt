package app.login

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Either passes the negated [values] to a listener, or sets a graphics layer's clipping from it.
 */
@Suppress("UNCHECKED_CAST")
class ToggleLambda private constructor(
    private val kind: Int,
    private val values: Boolean,
    private val target: Function<*>
) : (Any?) -> Unit {

    constructor(target: () -> Boolean, values: Boolean) : this(1, values, target)

    constructor(target: (Boolean) -> Unit, values: Boolean) : this(0, values, target)

    /**
     * Kind 0 ignores obj. Kind 1 needs obj to be a GraphicsLayerScope; when values is true, target
     * is not called and clip is false.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> (target as (Boolean) -> Unit).invoke(!values)
            else -> (obj as GraphicsLayerScope).clip = !values && (target as () -> Boolean).invoke()
        }
    }
}
