package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One read-only row of the profile list: the field's title over its value, with a line under it unless it is the
 * last row of its group.
 */
@Composable
fun ProfileField(title: String, value: String, showDivider: Boolean = true) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, color = Color.Gray, fontSize = 12.sp)
        Text(value, modifier = Modifier.padding(top = 4.dp), fontSize = 16.sp)
        if (showDivider) {
            Box(modifier = Modifier.padding(top = 8.dp).fillMaxWidth().height(1.dp).background(Color.LightGray))
        }
    }
}
