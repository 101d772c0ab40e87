// Stand-in for Material3's merged button-content lambda (shrunk into app.handlers): kind 5 composes the
// button's row content (second) inside its padding (first); nothing is measured.
package app.handlers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ViewInsetsHandler(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    private object ContentRowScope : RowScope

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (second as ComposableLambda).invoke(ContentRowScope, p1 as Composer, 0)
        return Unit
    }
}
