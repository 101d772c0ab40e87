/*
 * Shows a white title, then a 5dp gap, then hands the retry callback to e.a, all stacked in one
 * column and centered horizontally.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.twitter.sdk.android.core.e
import eventhub.ui.EventHubActionLambda

@Composable
fun showRetryMessage(
    modifier: Modifier,
    title: String,
    onClickRetry: EventHubActionLambda
) {
    // The caller's modifier is applied as given, so the caller sets the size; without a height
    // bound the column wraps its content and vertical centering has no visible effect.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296260))
            )
        )
        Spacer(modifier = Modifier.height(5.dp))

        // Called last, so whatever it lays out in this Column sits below the spacer.
        e.a(onClickRetry)
    }
}
