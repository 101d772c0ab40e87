/*
 * A shared function object whose invoke does nothing, for callbacks that need no action.
 */
package ui.dialog

internal object NoOpLambda : Function0<Unit> {
        override fun invoke() {
        }
    }
