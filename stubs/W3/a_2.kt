// Stands in for material's animation helpers under their shrunk name W3.a_2: c is the int between start and end at
// fraction (material's AnimationUtils.lerp does it).
package W3

import com.google.android.material.animation.AnimationUtils

object a_2 {
    @JvmStatic
    fun c(start: Int, fraction: Float, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
}
