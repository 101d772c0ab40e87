// Stand-in for the shrunk pieces of Compose foundation's pager that the app's page lambdas call
// (package z): e a page interval (its key and content c), f the pager's intervals (b), and g_2 the
// page provider (its intervals b, its page scope c), whose h composes the page at an index.
package z

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer

class e(@JvmField val key: ((Int) -> Any)?, @JvmField val c: Function4<Any?, Int, Composer, Int, Any?>)

class f {
    @JvmField
    val b = IntervalList<e>()
}

class g_2(@JvmField val a: Any?, @JvmField val b: f, @JvmField val c: Any?) : LazyLayoutItemProvider {
    override val itemCount: Int get() = b.b.size

    /** Composes the page at [index] with its interval's content, in the pager's scope. */
    override fun h(index: Int, key: Any?, composer: Composer, changed: Int) {
        val interval = b.b.n(index)
        interval.c.c.invoke(c, index - interval.a, composer, 0)
    }
}
