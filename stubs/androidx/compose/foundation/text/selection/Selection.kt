// Stand-in for Compose foundation's text selection and drag types (androidx.compose.foundation.text):
// the types the app's selection code casts to; only handed around. A selection adjustment's b gives the selection
// for the handle being moved.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset

interface SelectionRegistrar {
    /** The selection each selectable holds, by selectable id. */
    val subselections: Map<Long, Any?>
}

/** Whether the selectable [id] holds a selection (the shrunk C_2.a). */
object C_2 {
    @JvmStatic
    fun a(registrar: SelectionRegistrar?, id: Long): Boolean = registrar?.subselections?.containsKey(id) ?: false
}

/** Adjusts a selection as a handle moves (b: the selection for [params]). */
interface SelectionAdjustment {
    fun b(params: app.compose.internal.SelectionParams): k
}

fun interface OffsetProvider {
    fun provide(): Offset
}
