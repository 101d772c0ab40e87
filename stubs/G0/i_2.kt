// Stand-in for Compose UI's shrunk G0.i_2 (androidx.compose.ui.semantics.SemanticsConfiguration as the
// node walk builds it): the stand-in's SemanticsConfiguration (its collected properties), with b
// (isClearingSemantics) and c (isMergingSemanticsOfDescendants) under their shrunk names.
package G0

import androidx.compose.ui.semantics.SemanticsConfiguration

class i_2 : SemanticsConfiguration() {
    /** isClearingSemantics. */
    @JvmField
    var b = false

    /** isMergingSemanticsOfDescendants. */
    var c: Boolean
        get() = isMergingSemanticsOfDescendants
        set(value) {
            isMergingSemanticsOfDescendants = value
        }
}
