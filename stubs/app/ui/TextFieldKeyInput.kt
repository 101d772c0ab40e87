// Stand-in for Compose foundation's legacy text-field key input as the lowered key handler names it in app.ui:
// the field's key state (TextFieldKeyHandler: value, focus, dead-key accent, key mapping, where edits go) and
// the action that runs one key command on the prepared selection (KeyCommandAction). Commands are numbered
// from 1 as the handler's table numbers them; the stand-in carries out cursor moves by a character, to the
// start and the end, deleting a character on either side and selecting all, and leaves the rest unconsumed.
package app.ui

import android.view.KeyEvent
import androidx.compose.foundation.text.selection.E_2
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.OffsetMapping
import app.editing.CommitTextCommand
import app.textinput.TextFieldValue
import kotlin.jvm.internal.Ref

/** A dead key's accent waiting for the character it combines with. */
class AccentProcessor {
    @JvmField
    var pendingAccent: Int? = null
}

/** The field's scroll state; a holds the last selection it scrolled to, cleared when text is typed. */
class ScrollerPosition {
    @JvmField
    var a: Any? = null
}

/** The text as last laid out, or null before the first layout. */
class KeyTextState {
    @JvmField
    var laidOut: Any? = null

    fun layoutResult(): Any? = laidOut
}

class A11yAnchorInfo {
    @JvmField
    var isDirty = false
}

/** Key command of a key down: 0 when the key runs no command. */
class KeyMapping {
    fun commandFor(event: KeyEvent): Int = when (event.keyCode) {
        KeyEvent.KEYCODE_DPAD_LEFT -> 1
        KeyEvent.KEYCODE_DPAD_RIGHT -> 2
        KeyEvent.KEYCODE_MOVE_HOME -> 15
        KeyEvent.KEYCODE_MOVE_END -> 16
        KeyEvent.KEYCODE_DEL -> 20
        KeyEvent.KEYCODE_FORWARD_DEL -> 21
        KeyEvent.KEYCODE_A -> if (event.isCtrlPressed) 26 else 0
        else -> 0
    }
}

class TextFieldKeyHandler(
    @JvmField var value: TextFieldValue,
    @JvmField val onValueChange: (TextFieldValue) -> Unit,
) {
    @JvmField
    val accentedCodePointProcessor = AccentProcessor()

    @JvmField
    val scrollerPosition = ScrollerPosition()

    @JvmField
    var isFocused = false

    @JvmField
    val keyMapping = KeyMapping()

    @JvmField
    val state = KeyTextState()

    @JvmField
    val offsetMapping: OffsetMapping = OffsetMapping.Identity

    @JvmField
    var a11yAnchorInfoController: A11yAnchorInfo? = null

    /** Applies the commands to the value in turn and hands on the result. */
    fun applyCommands(commands: List<EditCommand>) {
        var result = value
        for (command in commands) {
            if (command is CommitTextCommand) result = command.applyTo(result)
        }
        value = result
        onValueChange(result)
    }
}

class KeyCommandAction(
    @JvmField val command: Int,
    @JvmField val handler: TextFieldKeyHandler,
    @JvmField val consumed: Ref.BooleanRef,
) : (E_2) -> Unit {
    override fun invoke(selection: E_2) {
        val text = selection.g
        val range = TextRange(selection.f)
        when (command) {
            1 -> selection.f = TextRange(if (range.collapsed) maxOf(range.start - 1, 0) else range.min).a
            2 -> selection.f = TextRange(if (range.collapsed) minOf(range.end + 1, text.length) else range.max).a
            15 -> selection.f = TextRange(0).a
            16 -> selection.f = TextRange(text.length).a
            20, 21 -> {
                // A selection is deleted as it is; a cursor deletes the character before (20) or after (21) it.
                val start = if (range.collapsed && command == 20) maxOf(range.min - 1, 0) else range.min
                val end = if (range.collapsed && command == 21) minOf(range.max + 1, text.length) else range.max
                if (start != end) {
                    handler.value = TextFieldValue(text, TextRange(start, end).a)
                    // The edit goes through the handler, which hands on the new value; f stays as it was.
                    handler.applyCommands(listOf(CommitTextCommand("", 1)))
                }
            }
            26 -> selection.f = TextRange(0, text.length).a
            else -> consumed.element = false
        }
    }
}
