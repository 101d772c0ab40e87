package lambdas

import androidx.compose.runtime.State

/** A value read from a state; [kind] picks it. Kind 14: the size of the takeover list held (0 while there is none). */
class StateLambda(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            14 -> (state.value as List<*>?)?.size ?: 0
            else -> state.value
        }
}
