package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * An editable profile row: the title over the current value, or over the hint while there is no value. Pressing
 * the row calls onClick only while it is enabled. composer, changed and mask are the compiled callers' arguments;
 * the row composes into the current composition.
 */
@Composable
fun LabeledTextField(
    title: String,
    subtitle: String?,
    enabled: Boolean,
    hint: String,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    mask: Int,
) {
    Column(modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, color = Color.Gray, fontSize = 12.sp)
        if (subtitle.isNullOrEmpty()) {
            Text(hint, modifier = Modifier.padding(top = 4.dp), color = Color.LightGray, fontSize = 16.sp)
        } else {
            Text(subtitle, modifier = Modifier.padding(top = 4.dp), fontSize = 16.sp)
        }
    }
}
