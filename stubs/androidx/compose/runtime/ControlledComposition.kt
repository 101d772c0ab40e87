// Stand-in for Compose's ControlledComposition as the app's lowered code names it: a composition that
// is handed single values through p and a; only handed around here.
package androidx.compose.runtime

interface ControlledComposition {
    fun p(value: Any?)
    fun a(value: Any?)
}
