package bralerex

import androidx.lifecycle.Observer

/**
 * Observer that hands each value on to the callback it wraps. The kind only tells the merged
 * observers apart; every kind passes the value on unchanged.
 */
class ObserverAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
