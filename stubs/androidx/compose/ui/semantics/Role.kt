// Stand-in for Compose UI's semantics role (androidx.compose.ui.semantics.Role).
package androidx.compose.ui.semantics

@JvmInline
value class Role(val value: Int) {
    companion object {
        val Button = Role(0)
        val Checkbox = Role(1)
        val Switch = Role(2)
        val Image = Role(5)
    }
}
