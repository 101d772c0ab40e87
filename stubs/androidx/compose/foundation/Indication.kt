// Stand-in for Compose foundation's Indication and scroll state (androidx.compose.foundation): an
// indication is a marker held by clickables; scroll state keeps a position that callers may set.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.PlainElement

interface Indication {
    /** The per-source instance of this indication (the lowered code calls it with the composer). */
    fun rememberUpdatedInstance(interactionSource: InteractionSource, composer: Composer): Any = this
}

class ScrollState(initial: Int) {
    private val position = mutableIntStateOf(initial)
    val value: Int get() = position.intValue
    var maxValue: Int = Int.MAX_VALUE
    fun scrollTo(value: Int) { position.intValue = value.coerceIn(0, maxValue) }
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true): Modifier = then(PlainElement("verticalScroll", state, enabled))

fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true): Modifier = then(PlainElement("horizontalScroll", state, enabled))
