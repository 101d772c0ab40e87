// Stand-in for Compose foundation's indication modifier (IndicationModifier, shrunk): the element that draws an
// indication instance over its content; nothing is drawn here, it keeps the instance.
package app.indication

import androidx.compose.ui.Modifier

class IndicationModifier(@JvmField val indicationInstance: Any) : Modifier.Element {
    override fun toString() = "Indication($indicationInstance)"
}
