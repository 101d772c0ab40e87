// Stand-in for the modifier elements that Compose's text, image, click and text-field modifiers
// leave on a node (androidx.compose.ui.semantics): they keep the text, style and lambdas a test reads or runs.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

/** Text shown by a node, with its style. */
class TextElement(val text: String, val style: Any? = null) : Modifier.Element {
    override fun toString() = "Text($text)"
}

/** An image's content description. */
class DescriptionElement(val description: String?) : Modifier.Element {
    override fun toString() = "Description($description)"
}

/** A press handler. */
class ClickElement(val enabled: Boolean, val onClick: () -> Unit) : Modifier.Element {
    override fun toString() = "Click"
}

/** An editable text and its change handler. */
class TextFieldElement(val value: String, val onValueChange: (String) -> Unit) : Modifier.Element {
    override fun toString() = "TextField($value)"
}

/** Any other modifier, kept with its name and arguments. */
class PlainElement(val name: String, vararg val args: Any?) : Modifier.Element {
    override fun toString() = name
}
