/*
 * A shared no-argument function object whose every call returns null.
 */
package ui.compose

object NullLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
