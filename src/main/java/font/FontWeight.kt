/*
 * Wraps a font weight from 1 to 1000 that is compared, hashed and tested for equality by that
 * number alone, with a companion that builds shared instances for common weights.
 */
package font

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = compareWeight(other)

    init {
        // Values outside the range, such as 0 or 1001, make construction throw
        // IllegalArgumentException.
        require(weight in 1..1000) {
            val weight = weight
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    fun compareWeight(w: FontWeight) = weight.compareTo(w.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode(): Int = weight

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        val Light: FontWeight
        val Normal: FontWeight
        val Regular: FontWeight
        val Medium: FontWeight
        val MediumAlias: FontWeight
        val SemiBold: FontWeight
        val W400: FontWeight
        val W600: FontWeight
        val W700: FontWeight
        val ExtraBold: FontWeight
        val weightValues: List<FontWeight>
        /**
         * Several names share one instance: Normal, Regular and W400 are the same 400 object,
         * MediumAlias is Medium, W600 is SemiBold, and W700 and ExtraBold hold 700 and 800.
         */
        init {
            val thin = FontWeight(100)
            val extraLight = FontWeight(200)
            Light = FontWeight(300)
            val fontWeight400 = FontWeight(400)
            Normal = fontWeight400
            Medium = FontWeight(500)
            SemiBold = FontWeight(600)
            val bold = FontWeight(700)
            val extraBold = FontWeight(800)
            val black = FontWeight(900)
            Regular = fontWeight400
            MediumAlias = Medium
            W400 = fontWeight400
            W600 = SemiBold
            W700 = bold
            ExtraBold = extraBold
            // weightValues lists nine weights, 100 through 900, in ascending order.
            weightValues = listOf(thin, extraLight, Light, Regular, MediumAlias, SemiBold, bold, extraBold, black)
        }
    }
}
