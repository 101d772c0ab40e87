/*
 * Wraps a float as a provider that yields zero instead of NaN.
 */
package takeover

class NanToZeroFloatProvider(private val value: Float) : () -> Float {
    override fun invoke(): Float {
        return if (value.isNaN()) 0f else value
    }
}
