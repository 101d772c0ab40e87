// Stand-in for coil-compose's shrunk image-state pieces (image.async): x_2.a the image-loader composition local
// (unset unless provided), v_2 the model equality delegate, q_2 the state a SubcomposeAsyncImage is drawn from
// (model, delegate, loader), equal to another when the delegate finds their models equal; E_2.b the original size.
package image.async

import O.L0_2
import coil.ImageLoader
import coil.size.Size

object x_2 {
    @JvmField
    val a: L0_2 = L0_2 { null }
}

interface v_2 {
    fun equals(self: Any?, other: Any?): Boolean

    fun hashCode(self: Any?): Int
}

class q_2(val model: Any?, val modelEqualityDelegate: v_2, val imageLoader: ImageLoader) {
    override fun equals(other: Any?): Boolean =
        other is q_2 && modelEqualityDelegate.equals(model, other.model) && imageLoader == other.imageLoader

    override fun hashCode(): Int = 31 * modelEqualityDelegate.hashCode(model) + imageLoader.hashCode()
}

object E_2 {
    @JvmField
    val b: Size = Size.ORIGINAL
}
