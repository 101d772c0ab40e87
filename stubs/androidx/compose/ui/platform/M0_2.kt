// Stand-in for Compose UI's shrunk ScrollObservationScope (androidx.compose.ui.platform.M0_2): the scroll
// record the accessibility delegate keeps per semantics node. a is the node id, c and d the horizontal and
// vertical values seen last (null before the first observation), e and f the node's horizontal and vertical
// scroll ranges (null for an axis the node does not scroll).
package androidx.compose.ui.platform

class M0_2(
    @JvmField val a: Int,
    @JvmField var c: Float?,
    @JvmField var d: Float?,
    @JvmField val e: ScrollAxisRange?,
    @JvmField val f: ScrollAxisRange?
)

/**
 * Stand-in for Compose UI's ScrollAxisRange (androidx.compose.ui.semantics): a gives the current scroll value,
 * b the largest one, c whether the axis is reversed.
 */
class ScrollAxisRange(@JvmField val a: Function0<Float>, @JvmField val b: Function0<Float>, @JvmField val c: Boolean = false)

/**
 * Stand-in for androidx.collection's MutableIntObjectMap (collection 1.4+, not served here) as the
 * accessibility delegate uses it: f reads the value under a key (null when absent), i stores one.
 */
class DelegateIntObjectMap<V> {
    private val entries = HashMap<Int, V>()

    fun f(key: Int): V? = entries[key]

    fun i(key: Int, value: V) {
        entries[key] = value
    }
}
