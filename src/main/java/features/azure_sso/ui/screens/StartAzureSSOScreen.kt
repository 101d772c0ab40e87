/*
 * Hosts a Compose screen whose content is set in onCreate, and offers two static helpers. One
 * reads the screen's lazily created state as a LoginViewModel, and the other closes the screen and
 * opens StartMenuActivity.
 */
package features.azure_sso.ui.screens

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.auth.callbacks.AzureSsoScreenActions
import br.talvoria.flamengo.StartMenuActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.ComposableLambda as ContentLambda
import lambdas.ComposableContent
import lazyfactory.Lazies
import lazyvalue.LazyValue
import app.login2.LoginViewModel

class StartAzureSSOScreen : ComponentActivity() {

    val uiState: LazyValue = Lazies.create(AzureSsoScreenActions(this, 5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val content = ComposableContent(this, 3)
        setContent(null, ContentLambda(304284345, content, true))
    }

    companion object {
        /**
         * The lazy value is cast on every call, so a value that is not a LoginViewModel fails here
         * with ClassCastException.
         */
        @JvmStatic
        fun getViewModel(screen: StartAzureSSOScreen): LoginViewModel =
            screen.uiState.value as LoginViewModel

        @JvmStatic
        fun openStartMenu(screen: StartAzureSSOScreen) {
            // finish() only marks the activity for closing, so it can still start the next
            // activity below.
            screen.finish()

            val intent = Intent(screen, StartMenuActivity::class.java).apply {
                // StartMenuActivity gets login set to 1. CLEAR_TOP pops any activities above an
                // existing StartMenuActivity instance in the task.
                putExtra("login", 1)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            screen.startActivity(intent)
        }
    }
}
