// Stands in for the switch map the compiler makes for a `when` over the selection handle (G.P_2): each handle's
// ordinal maps to its case number, 1 the cursor, 2 the selection start, 3 the selection end.
package androidx.compose.foundation.text.selection

object K_2 {
    @JvmField
    val `$SwitchMap$G$P_2`: IntArray = IntArray(G.P_2.values().size) { it + 1 }
}
