// Stand-in for Compose's text input values (androidx.compose.ui.text.input): the text field value with
// its selection, visual transformations (the password one masks each character) and offset mapping.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

class TextFieldValue(val text: String = "", val selection: TextRange = TextRange(text.length), val composition: TextRange? = null) {
    fun copy(text: String = this.text, selection: TextRange = this.selection) = TextFieldValue(text, selection, composition)
    override fun equals(other: Any?) = other is TextFieldValue && other.text == text && other.selection == selection
    override fun hashCode() = text.hashCode() * 31 + selection.hashCode()
    override fun toString() = "TextFieldValue(text='$text', selection=$selection)"
}

/** Maps offsets between the original and the shown text (the lowered code calls originalToTransformed d). */
interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int
    fun d(offset: Int): Int = originalToTransformed(offset)

    companion object {
        val Identity = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset
            override fun transformedToOriginal(offset: Int) = offset
        }
    }
}

class TransformedText(val text: AnnotatedString, val offsetMapping: OffsetMapping)

fun interface VisualTransformation {
    fun filter(text: AnnotatedString): TransformedText

    companion object {
        val None = VisualTransformation { TransformedText(it, OffsetMapping.Identity) }
    }
}

class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation {
    override fun filter(text: AnnotatedString) = TransformedText(AnnotatedString(mask.toString().repeat(text.text.length)), OffsetMapping.Identity)
}

enum class KeyboardType { Text, Number, Phone, Email, Password, NumberPassword }
