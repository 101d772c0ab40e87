// Stand-in for Compose foundation's BasicTextField: a node holding the field's value and change
// handler (so that a test can type into it), inside the caller's decoration.
package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.semantics.TextFieldElement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

class KeyboardOptions(val keyboardType: Any? = null)
class KeyboardActions(val onDone: (() -> Unit)? = null)

/**
 * Enabled, readOnly, keyboard options and actions, singleLine and maxLines are ignored here,
 * unlike Compose; a change is rebuilt from the typed text alone.
 */
@Composable
fun BasicTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                   readOnly: Boolean = false, textStyle: TextStyle = TextStyle.Default, keyboardOptions: KeyboardOptions = KeyboardOptions(),
                   keyboardActions: KeyboardActions = KeyboardActions(), singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                   visualTransformation: VisualTransformation = VisualTransformation.None,
                   decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }) =
    emitLayout(currentComposer, modifier.then(TextFieldElement(value.text) { onValueChange(TextFieldValue(it)) }), NamedPolicy("TextField", listOf(textStyle, visualTransformation))) {
        // The decoration gets an empty inner field, not Compose's editable text.
        decorationBox {}
    }

@Composable
fun BasicTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                   readOnly: Boolean = false, textStyle: TextStyle = TextStyle.Default, keyboardOptions: KeyboardOptions = KeyboardOptions(),
                   keyboardActions: KeyboardActions = KeyboardActions(), singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                   visualTransformation: VisualTransformation = VisualTransformation.None,
                   decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }) =
    emitLayout(currentComposer, modifier.then(TextFieldElement(value, onValueChange)), NamedPolicy("TextField", listOf(textStyle, visualTransformation))) {
        decorationBox {}
    }
