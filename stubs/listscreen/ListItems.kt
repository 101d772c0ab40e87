// Stand-in for a list screen's composable item contents whose bodies the first commit does not hold: the header
// (HeaderItemLambda kind 0, made with the screen's density) and the footer (ListItems.FOOTER, kind 1). They compose
// nothing.
package listscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class HeaderItemLambda(@JvmField val density: Any?, @JvmField val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {}
}

object ListItems {
    @JvmField
    val FOOTER = ComposableLambda(0, HeaderItemLambda(null, 1), false)
}
