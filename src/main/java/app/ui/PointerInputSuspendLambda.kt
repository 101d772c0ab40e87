/*
 * Runs tap and press detection as the suspending body of a pointer input block. invoke copies the
 * captured scope and states into a new instance through create, stores the pointer scope on it and
 * runs invokeSuspend. That first step builds the press and tap handlers and runs the detection
 * inside coroutineScope. The label field drives the state machine: 0 on the first step and 1 after
 * detection has started, so a later resume only checks the result and returns Unit.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import coroutines.SuspendLambdaBase
import gestures.PressScope
import gestures.TapAndPressLambda
import gestures.TapGestures
import internals.ContextScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import results.ResultChecks
import scopes.ScopeBuilder

/**
 * Pointer input block that runs the tap and press handling in a new coroutine scope.
 */
class PointerInputSuspendLambda(
    coroutineScope: ContextScopeImpl,
    pressedState: MutableState<*>,
    interactionSource: MutableInteractionSource,
    dragOffset: MutableState<*>,
    continuation: Continuation<*>?,
) : SuspendLambdaBase(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Holds 0 before the first step and 1 once detection has started; a resume with any other
     * value throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var pointerScope: Any? = null

    @JvmField
    val coroutineScope: CoroutineScope = coroutineScope

    @JvmField
    val pressedState: MutableState<*> = pressedState

    @JvmField
    val interactionSource: MutableInteractionSource = interactionSource

    @JvmField
    val dragOffset: State<*> = dragOffset

    /**
     * Each invocation gets its own instance, so label and pointerScope are not shared between runs
     * of the block.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PointerInputSuspendLambda(
            coroutineScope as ContextScopeImpl,
            pressedState,
            interactionSource,
            dragOffset as MutableState<*>,
            completion,
        )
        lambda.pointerScope = value
        return lambda
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as PointerInputScope, completion as Continuation<*>) as PointerInputSuspendLambda)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = pointerScope as PointerInputScope
            // The press handler receives the coroutine scope, the pressed state and the
            // interaction source; the tap handler receives only the drag offset state.
            val onPress = PressGestureLambda(coroutineScope as ContextScopeImpl, pressedState, interactionSource, null)
            val onTap = TapLambda(dragOffset as MutableState<*>, 0)
            // label is set before the call that may suspend, so a resume enters the label-1 branch
            // instead of starting detection again.
            label = 1
            val defaultPressGesture = TapGestures.noPressGesture
            val pressScope = PressScope(scope)
            val outcome = ScopeBuilder.coroutineScope(TapAndPressLambda(scope, onPress, onTap, pressScope, null), this)
            // When coroutineScope suspends, the sentinel is returned and invokeSuspend is resumed
            // later with the label-1 path.
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
