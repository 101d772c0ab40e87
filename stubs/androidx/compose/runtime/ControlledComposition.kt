// Stand-in for Compose's ControlledComposition as the lowered code calls it: p records a value the
// composition read, a one it wrote (both tell the composition which scopes to re-run).
package androidx.compose.runtime

interface ControlledComposition {
    fun p(value: Any?)
    fun a(value: Any?)
}
