/*
 * Supplies a no-argument function whose every call returns null.
 */
package util

internal object NullFunction : Function0<Any?> {
    override fun invoke(): Any? = null
}
