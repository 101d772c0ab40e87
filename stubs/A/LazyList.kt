// Stand-in for the shrunk pieces of Compose foundation's lazy list that the app's item lambdas call
// (package A): h_2 an item interval (its key and content d), m_2 the list's intervals (c), t_2.a the
// item scope, and p_2 the item provider, whose h composes the item at an index.
package A

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer

class h_2(@JvmField val key: ((Int) -> Any)?, @JvmField val d: Function4<LazyItemScope, Int, Composer, Int, Any?>)

class m_2 {
    @JvmField
    val c = IntervalList<h_2>()
}

class t_2 : LazyItemScope {
    companion object {
        @JvmField
        val a = t_2()
    }
}

class p_2(@JvmField val a: Any?, @JvmField val b: m_2, @JvmField val c: Any?) : LazyLayoutItemProvider {
    /** With the item scope its items compose in (the one t_2.a here). */
    constructor(state: Any?, content: m_2, itemScope: Any?, keyIndexMap: Any?) : this(state, content, keyIndexMap)

    override val itemCount: Int get() = b.c.size

    /** Composes the item at [index] with its interval's content. */
    override fun h(index: Int, key: Any?, composer: Composer, changed: Int) {
        val interval = b.c.n(index)
        interval.c.d.invoke(t_2.a, index - interval.a, composer, 0)
    }
}
