// Stand-in for Compose foundation's animated magnifier position (shrunk A_2 and z_2): A_2 holds the converter of a
// packed Offset to the two floats an animation runs on (b) and the distance under which a move is not animated (c,
// a packed Offset of 0.01 by 0.01); z_2 is the effect that moves the animatable to the position the derived state
// gives. No frames run here, so it snaps there.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.State
import app.animation.Animatable
import kotlinx.coroutines.CoroutineScope

object A_2 {
    /** A packed Offset to its x and y, and back. */
    class OffsetConverter {
        fun toVector(packed: Long): FloatArray =
            floatArrayOf(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))

        fun fromVector(vector: FloatArray): Long =
            (java.lang.Float.floatToRawIntBits(vector[0]).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(vector[1]).toLong() and 0xffffffffL)
    }

    @JvmField
    val b = OffsetConverter()

    @JvmField
    val c: Long = b.fromVector(floatArrayOf(0.01f, 0.01f))
}

class z_2(
    @JvmField val targetState: State<*>,
    @JvmField val animatable: Animatable,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.snapTo(targetState.value)
    }
}
