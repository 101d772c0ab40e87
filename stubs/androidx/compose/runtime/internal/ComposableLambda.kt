// Stand-in for Compose's runtime internals that the lowered code names (androidx.compose.runtime.internal):
// a composable lambda wraps a function that takes its arguments, the composer and the changed flags
// (g calls it with one argument); StabilityInferred is only a marker.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

@Retention(AnnotationRetention.BINARY)
annotation class StabilityInferred(val parameters: Int)

@Suppress("UNCHECKED_CAST")
class ComposableLambda(val key: Int, val block: Any, val tracked: Boolean) :
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {
    override fun invoke(composer: Composer, changed: Int): Any? = (block as Function2<Composer, Int, Any?>)(composer, changed)
    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any? = (block as Function3<Any?, Composer, Int, Any?>)(p1, composer, changed)
    override fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? = (block as Function4<Any?, Any?, Composer, Int, Any?>)(p1, p2, composer, changed)

    fun g(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposableLambda(key, block, tracked)
