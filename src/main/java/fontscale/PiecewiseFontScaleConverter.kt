package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import util.Interpolation

/**
 * Implementation of FontScaleConverter that is created with a piecewise linear mapping between sp and dp.
 */
class PiecewiseFontScaleConverter(
    /** The set of non-linear sp values defining a piecewise curve fitting to convert from sp to dp. */
    val fromSpValues: FloatArray,
    /** The set of non-linear dp values corresponding to the fromSpValues array, used to map the
     * sp to dp value in a piecewise linear manner. */
    val toDpValues: FloatArray
) : FontScaleConverter {
    /**
     * Both arrays are indexed in parallel, so a length mismatch or an empty curve would leave the
     * lookup without matching points.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Converts an absolute size in Dp to a non-linear Sp size according to the piecewise linear curve.
     *
     * @param dp a value in Dp
     * @return equivalent non-linear Sp scaling
     */
    override fun convertDpToSp(dp: Float): Float {
        // Same curve read the other way: dp values become the lookup keys and sp values the
        // results.
        return Interpolation.lookupAndInterpolate(dp, toDpValues, fromSpValues)
    }

    /**
     * Converts an absolute size in Sp to a non-linear Dp size according to the piecewise linear curve.
     *
     * @param sp a value in Sp
     * @return equivalent non-linear Dp scaling
     */
    override fun convertSpToDp(sp: Float): Float {
        return Interpolation.lookupAndInterpolate(sp, fromSpValues, toDpValues)
    }

    /**
     * Compares array contents, because FloatArray equality is identity by default; converters
     * built from equal curves are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is PiecewiseFontScaleConverter) return false

        return (fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues))
    }

    /**
     * Content hashes keep this consistent with equals.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return ("FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                "}")
    }
}
