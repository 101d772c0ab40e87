package app.color

import kotlin.reflect.l

class TransferLambda(private val colorSpace: RgbColorSpace, private val renderIntent: Int) :
    Function1<Double, Double> {
    override fun invoke(v: Double): Double {
        return when (renderIntent) {
            // Clamp to the space's range first, then apply the transfer function
            0 -> colorSpace.transfer.invoke(l.n(v, colorSpace.minValue, colorSpace.maxValue))
            else -> l.n(colorSpace.encoder.invoke(v), colorSpace.minValue, colorSpace.maxValue)
        }
    }
}
