// Stand-in for Compose UI's pointerInput modifier factory as lowered code calls it (receiver, one key, block).
package app.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object PointerInputModifiers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
