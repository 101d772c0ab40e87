// Stand-in for Compose foundation's text selection and drag types (androidx.compose.foundation.text):
// the types the app's selection code casts to; only handed around. A selection adjustment's b gives the selection
// for the handle being moved; v_2 and w_2 are the shrunk SelectionHandleInfo and the semantics key a handle's info
// is set under.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.text.Handle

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

/** A selection handle as semantics report it: which handle, where, its anchor and whether it is visible. */
class v_2(val handle: Handle, val position: Offset, val anchor: Int, val visible: Boolean)

object w_2 {
    /** The semantics key a handle's info is set under. */
    @JvmField
    val c = SemanticsPropertyKey<v_2>("SelectionHandleInfo")
}
