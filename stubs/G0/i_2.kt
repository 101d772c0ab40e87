// Stand-in for Compose UI's shrunk G0.i_2 (androidx.compose.ui.semantics.SemanticsConfiguration as the
// node walk builds it): the collected properties, b (isClearingSemantics) and c (isMergingSemanticsOfDescendants).
package G0

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class i_2 : SemanticsPropertyReceiver {
    val props = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()

    /** isClearingSemantics. */
    @JvmField
    var b = false

    /** isMergingSemanticsOfDescendants. */
    @JvmField
    var c = false

    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        props[key] = value
    }
}
