package util

/**
 * Piecewise-linear lookup used by the font scale converters.
 */
object Interpolation {
    /**
     * Maps [value] from the curve [fromValues] (ascending) onto [toValues] by interpolating
     * linearly between the two points around it. Past either end, the ratio of the end point is
     * kept, so the mapping continues as a straight line through the origin.
     */
    fun lookupAndInterpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
        val last = fromValues.size - 1
        if (value <= fromValues[0]) {
            return if (fromValues[0] == 0f) toValues[0] else value * (toValues[0] / fromValues[0])
        }
        if (value >= fromValues[last]) {
            return if (fromValues[last] == 0f) toValues[last] else value * (toValues[last] / fromValues[last])
        }
        var index = 0
        while (fromValues[index + 1] < value) index++
        val fraction = (value - fromValues[index]) / (fromValues[index + 1] - fromValues[index])
        return toValues[index] + fraction * (toValues[index + 1] - toValues[index])
    }
}
