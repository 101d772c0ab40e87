/*
 * Draws an error dialog body from shared state: the message text and an OK button that sets
 * dialogVisible to false.
 */
package app.auth.callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ErrorMessageContent(
    private val dialogVisible: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        Column {
            Text("Erro ao carregar módulo: " + errorMessage.value)
            Spacer(Modifier.height(16.dp))
            // Keying remember on the state object keeps one SetFlagAction across recompositions
            // and builds a new one only when a different state is passed.
            val onClick = remember(dialogVisible) { SetFlagAction(dialogVisible, 0) }
            Button(onClick = onClick, content = OkButtonContent)
        }
    }
}
