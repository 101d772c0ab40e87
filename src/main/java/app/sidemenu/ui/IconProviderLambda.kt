/*
 * Yields a value chosen by kind: the down chevron drawable for 0, the right chevron for 1, and
 * false for any other kind. Drawables load from the adapter's context with no theme, and the
 * untyped result lets one class serve both drawable and boolean providers.
 */
package app.sidemenu.ui

import br.talvoria.flamengo.R
import androidx.core.content.res.ResourcesCompat

class IconProviderLambda(private val adapter: SideMenuAdapter, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val ctx = adapter.context
                val resources = ctx.getResources()
                ResourcesCompat.getDrawable(resources, R.drawable.ic_thin_chevron_down, null)
            }
            1 -> {
                val ctx = adapter.context
                val resources = ctx.getResources()
                ResourcesCompat.getDrawable(resources, R.drawable.ic_thin_chevron_right, null)
            }
            2 -> false
            else -> false
        }
    }
}
