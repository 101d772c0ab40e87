// Stand-in for the shrunk pieces of Compose foundation's lazy grid that the app's item lambdas call
// (package C): s_2 an item interval (its key and content b), z_2 the grid's content, which collects
// the intervals its item/items calls declare (u), I_2.a the item scope, and A_2 the item provider,
// whose h composes the item at an index.
package C

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer

class s_2(@JvmField val key: ((Int) -> Any)?, @JvmField val b: Function4<LazyGridItemScope, Int, Composer, Int, Any?>)

class z_2 : LazyGridScope {
    private val intervals = IntervalList<s_2>()

    fun u(): IntervalList<s_2> = intervals

    override fun item(key: Any?, content: LazyGridItemScope.() -> Unit) {
        intervals.addInterval(1, s_2(if (key == null) null else { _ -> key }) { scope, _, _, _ -> scope.content() })
    }

    override fun items(count: Int, key: ((Int) -> Any)?, itemContent: LazyGridItemScope.(Int) -> Unit) {
        intervals.addInterval(count, s_2(key) { scope, index, _, _ -> scope.itemContent(index) })
    }
}

class I_2 : LazyGridItemScope {
    companion object {
        @JvmField
        val a = I_2()
    }
}

class A_2(@JvmField val a: Any?, @JvmField val b: z_2, @JvmField val c: Any?) : LazyLayoutItemProvider {
    override val itemCount: Int get() = b.u().size

    /** Composes the item at [index] with its interval's content. */
    override fun h(index: Int, key: Any?, composer: Composer, changed: Int) {
        val interval = b.u().n(index)
        interval.c.b.invoke(I_2.a, index - interval.a, composer, 0)
    }
}
