package app.ui3

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.talvoria.flamengo.R

/** The retry button under a failed load's message: the app's retry label; pressing it runs [onClick]. */
@Composable
fun RetryButton(onClick: () -> Unit) {
    Button(onClick = onClick) {
        Text(text = stringResource(R.string.txt_paywall_retry))
    }
}
