// Stand-in for Compose graphics' colour-space internals under the names the app's colour files use (package
// app.color): a white point (x, y chromaticity), an RGB colour space (its RGB-to-XYZ matrix and inverse, column
// major, its transfer functions and value range), the connector base that turns a colour of one space into
// another, the adaptation matrices and the 3x3 matrix helpers (ColorMath; D50 is the reference white).
package app.color

class WhitePoint(@JvmField val x: Float, @JvmField val y: Float) {
    fun toXyz(): FloatArray = floatArrayOf(x / y, 1f, (1f - x - y) / y)
}

/**
 * An RGB colour space: [transfer] takes an encoded value to linear light and [encoder] back; toLinear and
 * fromLinear do the same within [minValue]..[maxValue].
 */
class RgbColorSpace(
    @JvmField val name: String,
    @JvmField val transform: FloatArray,
    @JvmField val whitePoint: WhitePoint,
    @JvmField val encoder: (Double) -> Double,
    @JvmField val transfer: (Double) -> Double,
    @JvmField val minValue: Float,
    @JvmField val maxValue: Float,
) {
    @JvmField
    val inverseTransform: FloatArray = ColorMath.inverse3x3(transform)

    @JvmField
    val toLinear: (Double) -> Double = { transfer(it.coerceIn(minValue.toDouble(), maxValue.toDouble())) }

    @JvmField
    val fromLinear: (Double) -> Double = { encoder(it).coerceIn(minValue.toDouble(), maxValue.toDouble()) }
}

/**
 * Turns packed colours of one space into another; the subclass keeps its two spaces. The spaces passed here (the
 * space the connector stands for, its source, the space its render intent works in) and a precomputed matrix, if
 * any, are those it was made for.
 */
abstract class ColorConnector(
    space: RgbColorSpace,
    from: RgbColorSpace,
    @JvmField val renderIntentSpace: RgbColorSpace,
    @JvmField val transformMatrix: FloatArray?,
) {
    abstract fun transform(rgb: Long): Long
}

class Adaptation(@JvmField val transform: FloatArray) {
    companion object {
        /** Bradford, the default chromatic adaptation. */
        @JvmField
        val DEFAULT = Adaptation(floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f))
    }
}

object ColorMath {
    @JvmField
    val REFERENCE_WHITE = WhitePoint(0.34567f, 0.35850f)

    @JvmField
    val REFERENCE_WHITE_XYZ: FloatArray = REFERENCE_WHITE.toXyz()

    /** Whether two white points are the same, to within 1e-3. */
    @JvmStatic
    fun compare(a: WhitePoint, b: WhitePoint): Boolean =
        Math.abs(a.x - b.x) <= 1e-3f && Math.abs(a.y - b.y) <= 1e-3f

    /** lhs × rhs, both column major. */
    @JvmStatic
    fun mul3x3(lhs: FloatArray, rhs: FloatArray): FloatArray {
        val result = FloatArray(9)
        for (col in 0 until 3) {
            for (row in 0 until 3) {
                result[col * 3 + row] = lhs[row] * rhs[col * 3] + lhs[3 + row] * rhs[col * 3 + 1] + lhs[6 + row] * rhs[col * 3 + 2]
            }
        }
        return result
    }

    /** diag(d) × m: each row of m scaled by d's entry for it. */
    @JvmStatic
    fun mul3x3Diag(d: FloatArray, m: FloatArray): FloatArray = FloatArray(9) { m[it] * d[it % 3] }

    /** The matrix times a column vector. */
    @JvmStatic
    fun mul3x3Float3(m: FloatArray, v: FloatArray): FloatArray = floatArrayOf(
        m[0] * v[0] + m[3] * v[1] + m[6] * v[2],
        m[1] * v[0] + m[4] * v[1] + m[7] * v[2],
        m[2] * v[0] + m[5] * v[1] + m[8] * v[2],
    )

    @JvmStatic
    fun inverse3x3(m: FloatArray): FloatArray {
        val a = m[0]; val b = m[3]; val c = m[6]
        val d = m[1]; val e = m[4]; val f = m[7]
        val g = m[2]; val h = m[5]; val i = m[8]
        val c00 = e * i - f * h
        val c01 = -(d * i - f * g)
        val c02 = d * h - e * g
        val det = a * c00 + b * c01 + c * c02
        require(det != 0f) { "The matrix cannot be inverted" }
        val inv = 1f / det
        // Row-major inverse entries, written back column major.
        val r = floatArrayOf(
            c00, -(b * i - c * h), b * f - c * e,
            c01, a * i - c * g, -(a * f - c * d),
            c02, -(a * h - b * g), a * e - b * d,
        )
        return floatArrayOf(r[0], r[3], r[6], r[1], r[4], r[7], r[2], r[5], r[8]).also { for (k in 0 until 9) it[k] *= inv }
    }

    /** The matrix taking XYZ under the [srcWhite] white to XYZ under [dstWhite], through [matrix]'s cone space. */
    @JvmStatic
    fun chromaticAdaptation(matrix: FloatArray, srcWhite: FloatArray, dstWhite: FloatArray): FloatArray {
        val srcLms = mul3x3Float3(matrix, srcWhite)
        val dstLms = mul3x3Float3(matrix, dstWhite)
        val scale = floatArrayOf(dstLms[0] / srcLms[0], dstLms[1] / srcLms[1], dstLms[2] / srcLms[2])
        return mul3x3(inverse3x3(matrix), mul3x3Diag(scale, matrix))
    }
}
