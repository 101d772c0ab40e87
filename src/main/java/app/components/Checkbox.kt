/*
 * Draws a checkbox with no state of its own: what it shows follows checked alone, so the caller
 * must hold the state and pass the new value back.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A square box, red with a tick while [checked]; a tap reports the other state to [onCheckedChange]. */
@Composable
fun Checkbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // Border and fill share one 3 dp rounded shape; the fill is transparent while unchecked,
    // leaving only the red outline.
    Box(
        modifier = modifier.size(18.dp)
            .border(1.dp, Color(0xFFF00A0A), RoundedCornerShape(3.dp))
            .background(if (checked) Color(0xFFF00A0A) else Color.Transparent, RoundedCornerShape(3.dp))
            .clickable { onCheckedChange(!checked) },
        contentAlignment = Alignment.Center,
    ) {
        // Nothing is drawn inside while unchecked.
        if (checked) {
            Text("\u2713", color = Color.White, fontSize = 12.sp)
        }
    }
}
