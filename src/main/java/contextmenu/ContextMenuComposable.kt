/*
 * Draws a full-size touch area that opens a popup menu where it is pressed. The Box's pointerInput
 * runs the gesture loop, which writes visibility and position into the shared ContextMenuState.
 * AnimatedVisibility reads that state and fades a focusable Popup in or out at the stored
 * position, with the caller's items stacked in a Column. Nothing here hides the menu again; that
 * is left to onDismiss, which the popup calls on back press, while clicks outside do not dismiss
 * it.
 */
package contextmenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

@Composable
fun ContextMenuComposable(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    AnimatedVisibility(
        state.status.value.visible,
        enter = fadeIn(animationSpec = tween(150)),
        exit = fadeOut(animationSpec = tween(125)),
        modifier = Modifier.fillMaxSize()
    ) {
        // The stored offset is in pixels; it goes to dp and back with the current density, and is
        // then truncated to whole pixels for IntOffset.
        val offset: Offset
        with(LocalDensity.current) {
            offset = Offset(
                (state.status.value.offset.x).toDp().toPx(),
                (state.status.value.offset.y).toDp().toPx()
            )
        }
        // The popup is anchored at the top start of the full-size container and shifted by the
        // press position; with clipping off it may extend past the window edges.
        Popup(
            alignment = Alignment.TopStart,
            offset = IntOffset(
                offset.x.toInt(),
                offset.y.toInt()
            ),
            onDismissRequest = onDismiss,
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                clippingEnabled = false
            ),
            content = {
                Column(
                    content = {
                        content()
                    }
                )
            }
        )
    }
    // The Box fills the area and is keyed on state, so the gesture loop restarts only when a state
    // that is not equal to the previous one is passed in.
    Box(Modifier.fillMaxSize()
        .then(modifier)
        .pointerInput(state) {
            pointerInputCoroutine(state)
        })
}
