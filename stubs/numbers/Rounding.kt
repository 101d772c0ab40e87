// Stands in for Compose's ceilToIntPx under the name the code gives it: a size rounded up to whole pixels.
package numbers

import kotlin.math.ceil

object Rounding {
    @JvmStatic
    fun roundUp(value: Float): Int = ceil(value).toInt()
}
