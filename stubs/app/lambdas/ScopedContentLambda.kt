// Stand-in for Compose's merged scoped-content lambda (shrunk into app.lambdas): kind 10 composes the
// content block in the scope it was given.
package app.lambdas

import androidx.compose.runtime.Composer

class ScopedContentLambda(val kind: Int, val content: Any?, val scope: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (content as Function3<Any?, Composer, Int, Any?>).invoke(scope, p1 as Composer, 0)
        return Unit
    }
}
