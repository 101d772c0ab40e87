/*
 * Runs a two-argument suspending block as a two-step state machine. invoke builds a fresh copy
 * bound to the caller's continuation and starts it. Step 0 calls block with the receiver and this
 * object. If block suspends, a later resume enters step 1, which rethrows a failure or returns the
 * resumed value.
 */
package app.coroutine

import app.coroutines.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import results.ResultChecks as ResultUtils

internal class CoroutineBlock(val receiver: Any?, cont: Continuation<Any?>?, val block: Function2<Any?, Continuation<Any?>, Any?>) :
    SuspendLambda(2, cont), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, complete: Continuation<*>): Continuation<*> =
        CoroutineBlock(
            receiver,
            complete as Continuation<Any?>,
            block
        )

    /**
     * The first argument is cast to CoroutineScope but not kept, so the copy always uses the
     * original receiver.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Unit)

    /**
     * 0 means not started; 1 means block was already called.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Set before calling block so that a resume after suspension lands in step 1.
                label = 1
                return block.invoke(receiver, this).also {
                    if (it === coroutine_suspended) return coroutine_suspended
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}
