/*
 * A one-argument function over a fixed value: kind 2 returns whether the argument equals it, and
 * every other kind returns the value itself.
 */
package app.core

import kotlin.jvm.internal.Lambda

class ConstantLambda(
    val value: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1, 3, 4 -> {
                return value
            }
            2 -> return p1 == value
            else -> {
                return value
            }
        }
    }
}
