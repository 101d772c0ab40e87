/*
 * Converts font sizes between sp and dp along a piecewise-linear curve through (8, 8), (10, 13)
 * and (20, 26), in both directions.
 */
package fontscale

import org.junit.Assert.assertEquals
import org.junit.Test

class PiecewiseFontScaleConverterTest {
    private val converter = PiecewiseFontScaleConverter(floatArrayOf(8f, 10f, 20f), floatArrayOf(8f, 13f, 26f))

    @Test
    fun interpolatesBetweenPointsBothWays() {
        assertEquals(19.5f, converter.convertSpToDp(15f), 0.001f)
        assertEquals(15f, converter.convertDpToSp(19.5f), 0.001f)
    }

    @Test
    fun keepsTheEndRatioPastTheCurve() {
        // Past the last point the ratio 26/20 = 1.3 holds, so 40 becomes 52. Below 8 the ratio is
        // 1.
        assertEquals(52f, converter.convertSpToDp(40f), 0.001f)
        assertEquals(4f, converter.convertSpToDp(4f), 0.001f)
    }
}
