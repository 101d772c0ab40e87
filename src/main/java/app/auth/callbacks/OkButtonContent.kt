/*
 * Reusable button content lambda that shows the label OK in the row.
 */
package app.auth.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val OkButtonContent: @Composable RowScope.() -> Unit = {
    Text("OK")
}
