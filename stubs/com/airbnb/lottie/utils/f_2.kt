// Stands in for lottie's Utils under its shrunk name f_2: c = dpScale.
package com.airbnb.lottie.utils

object f_2 {
    @JvmStatic
    fun c(): Float = Utils.dpScale()
}
