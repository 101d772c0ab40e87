// Stand-in for Compose UI's unit types under shrunk names (unit package): constraints, the stand-in's own
// Constraints, and an integer size packed in a Long (width high, height low).
package unit

typealias Constraints = androidx.compose.ui.unit.Constraints

class PackedSize(@JvmField val value: Long) {
    companion object {
        /** Whether two sizes, either of which may be missing, are the same. */
        @JvmStatic
        fun equalTo(first: PackedSize?, second: PackedSize?): Boolean = first?.value == second?.value
    }
}
