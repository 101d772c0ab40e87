// Stand-in for Compose's EditCommand: one edit to a text field's buffer.
package androidx.compose.ui.text.input

interface EditCommand
