/*
 * Converts packed colors from one RGB color space to another by turning the source values linear,
 * applying a 3x3 matrix, and encoding the result in the destination space. The constructor builds
 * that matrix once in adaptationMatrix, and every transform call reuses it. When the two white
 * points differ, both spaces are first adapted to a shared reference white. Render intent 3 adds a
 * per-channel scale by the ratio of the two white points.
 */
package app.color

import app.graphics.ColorPacker
import app.graphics.PackedColor

class ChromaticAdaptationSpace(
    val source: RgbColorSpace,
    val destination: RgbColorSpace,
    renderIntent: Int
) : ColorConnector(destination, source, destination, null) {

    /**
     * Holds a 3x3 matrix in column-major order, as transform reads it: the red output uses indices
     * 0, 3 and 6.
     */
    val adaptationMatrix: FloatArray

    init {
        val destinationWhite = destination.whitePoint
        val sourceWhite = source.whitePoint
        var sourceTransform = source.transform
        var destinationInverse = destination.inverseTransform
        // With equal white points no adaptation is needed, so the matrix is just the destination's
        // inverse transform times the source transform.
        adaptationMatrix = if (ColorMath.compare(sourceWhite, destinationWhite)) {
            ColorMath.mul3x3(destinationInverse, sourceTransform)
        } else {
            val sourceXyz = sourceWhite.toXyz()
            val destinationXyz = destinationWhite.toXyz()
            val referenceWhite = ColorMath.REFERENCE_WHITE
            val referenceXyz = ColorMath.REFERENCE_WHITE_XYZ
            val adaptation = Adaptation.DEFAULT.transform
            // Bring both white points to the reference white before combining the transforms
            if (!ColorMath.compare(sourceWhite, referenceWhite)) {
                sourceTransform = ColorMath.mul3x3(
                    ColorMath.chromaticAdaptation(adaptation, sourceXyz, referenceXyz.copyOf(3)),
                    sourceTransform
                )
            }
            if (!ColorMath.compare(destinationWhite, referenceWhite)) {
                // The destination is adapted first and then inverted, because the matrix must map
                // from the reference white back into destination RGB.
                destinationInverse = ColorMath.inverse3x3(
                    ColorMath.mul3x3(
                        ColorMath.chromaticAdaptation(adaptation, destinationXyz, referenceXyz.copyOf(3)),
                        destination.transform
                    )
                )
            }
            // Intent 3 also scales by the ratio of the two white points
            ColorMath.mul3x3(
                destinationInverse,
                if (renderIntent == 3) ColorMath.mul3x3Diag(
                    floatArrayOf(
                        sourceXyz[0] / destinationXyz[0],
                        sourceXyz[1] / destinationXyz[1],
                        sourceXyz[2] / destinationXyz[2]
                    ),
                    sourceTransform
                ) else sourceTransform
            )
        }
    }

    /**
     * Alpha is carried over unchanged, and only r, g and b go through the linearize, matrix and
     * encode steps.
     */
    override fun transform(rgb: Long): Long {
        val r = PackedColor.red(rgb)
        val g = PackedColor.green(rgb)
        val b = PackedColor.blue(rgb)
        val a = PackedColor.alpha(rgb)

        val sourceEOTF = source.toLinear
        val linearR: Float = sourceEOTF.invoke(r.toDouble()).toFloat()
        val linearG: Float = sourceEOTF.invoke(g.toDouble()).toFloat()
        val linearB: Float = sourceEOTF.invoke(b.toDouble()).toFloat()

        // Adjust the white point from source to destination, if needed.
        val dstR: Float = linearR * adaptationMatrix[0] + linearG * adaptationMatrix[3] + linearB * adaptationMatrix[6]
        // With an identity matrix, dstG equals linearG, so only the two transfer functions change
        // the value.
        val dstG: Float = linearR * adaptationMatrix[1] + linearG * adaptationMatrix[4] + linearB * adaptationMatrix[7]
        val dstB: Float = linearR * adaptationMatrix[2] + linearG * adaptationMatrix[5] + linearB * adaptationMatrix[8]

        // And apply the OETF defined by the destination space
        val destinationOETF = destination.fromLinear
        // The destination is passed to the packer, so the result is tagged with the destination
        // space rather than the source.
        return ColorPacker.pack(
            destinationOETF.invoke(dstR.toDouble()).toFloat(),
            destinationOETF.invoke(dstG.toDouble()).toFloat(),
            destinationOETF.invoke(dstB.toDouble()).toFloat(), a, destination
        )
    }
}
