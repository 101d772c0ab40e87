// Stands in for Compose UI's shrunk accessibility delegate (androidx.compose.ui.platform.D_2) as the task
// runner's kind 8 uses it: d the compose view it serves, n checks the semantics for changes (this stand-in
// keeps no semantics tree, so there is none to report), J whether a check is pending.
package androidx.compose.ui.platform

class D_2(@JvmField val d: s_2) {
    @JvmField
    var J = false

    fun n() {}
}
