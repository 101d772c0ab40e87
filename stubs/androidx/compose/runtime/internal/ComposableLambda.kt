// Stand-in for Compose's runtime internals that the lowered code names (androidx.compose.runtime.internal):
// a composable lambda is a lambda taking the composer and changed flags; StabilityInferred is only a marker.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

@Retention(AnnotationRetention.BINARY)
annotation class StabilityInferred(val parameters: Int)

/** A composable lambda: the wrapped function, called with its arguments, the composer and the changed flags. */
class ComposableLambda(val key: Int, val tracked: Boolean, val block: Any) :
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Any? = (block as Function2<Composer, Int, Any?>)(composer, changed)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? = (block as Function3<Any?, Composer, Int, Any?>)(p1, composer, changed)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? = (block as Function4<Any?, Any?, Composer, Int, Any?>)(p1, p2, composer, changed)
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposableLambda(key, tracked, block)
