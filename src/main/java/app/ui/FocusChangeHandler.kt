/*
 * Handles a focus change for a text field. Events whose focusState.e() already matches
 * fieldState.hasFocus() are ignored. For any other event, the flag is stored in focusedState,
 * FieldFocusHelper's gain or loss path runs, and one of two things follows: when the flag is set
 * and a layout result exists, a CursorIntoViewRequest is launched on coroutineScope; when it is
 * clear, null is passed to selectionController.g.
 */
package app.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.selection.H_2
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.OffsetMapping
import app.coroutines.CoroutineLauncher as CoroutineBuilders
import app.textinput.TextFieldOffsetState
import app.textinput.TextFieldValue
import app.textinput.TextLayoutState
import kotlinx.coroutines.CoroutineScope

class FocusChangeHandler(
    val fieldState: SelectionDrawState,
    val editable: Boolean,
    val allowsSelection: Boolean,
    val textLayoutState: TextLayoutState,
    val state: TextFieldValue,
    val textFieldState: TextFieldOffsetState,
    val offsetMapping: OffsetMapping,
    val selectionController: H_2,
    val coroutineScope: CoroutineScope,
    val bringIntoViewRequester: BringIntoViewRequester,
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        // This early return keeps repeated events with the same focus value from running the
        // helpers again or launching another scroll.
        if (fieldState.hasFocus() == focusState.e()) return

        val isFocused: Boolean = focusState.e()
        fieldState.focusedState.value = isFocused

        // hasFocus() is read after focusedState has been written. Only an editable field that does
        // not allow selection takes the gain path; every other combination calls onFocusLost.
        if (fieldState.hasFocus() && editable && !allowsSelection) {
            FieldFocusHelper.onFocusGained(textLayoutState, fieldState, state, textFieldState, offsetMapping)
        } else {
            FieldFocusHelper.onFocusLost(fieldState)
        }

        if (focusState.e()) {
            val layoutResult = fieldState.layoutResult
            // Without a layout result no scroll is requested, even when the field gains focus.
            if (layoutResult != null) {
                val cursorIntoViewRequest =
                    CursorIntoViewRequest(bringIntoViewRequester, state, fieldState, layoutResult, offsetMapping)
                CoroutineBuilders.launch(coroutineScope, null, 0, cursorIntoViewRequest, 3)
            }
        }

        if (!focusState.e()) {
            selectionController.g(null)
        }
    }
}
