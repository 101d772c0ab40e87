// Stands in for shrunk helpers under the name the code gives them: Kotlin's coroutine intrinsics (a suspend block's
// first continuation, not intercepted, and its intercepted form) and Compose's clipToBounds (nothing is drawn
// in the Compose stand-in, so the modifier is kept as it is).
package helpers

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object CommonOps {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createUnintercepted(receiver: Any?, completion: Continuation<Any?>, block: Function2<*, *, *>): Continuation<Unit> =
        (block as suspend (Any?) -> Any?).createCoroutineUnintercepted(receiver, completion)

    @JvmStatic
    fun intercepted(continuation: Continuation<Unit>): Continuation<Any?> {
        @Suppress("UNCHECKED_CAST")
        return continuation.intercepted() as Continuation<Any?>
    }

    @JvmStatic
    fun adjustModifier(modifier: Modifier): Modifier = modifier
}
