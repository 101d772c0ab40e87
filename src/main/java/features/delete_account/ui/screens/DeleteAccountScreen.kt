/*
 * Hosts a Compose screen: onCreate ties a back-press callback to this activity, adds a lifecycle
 * observer, then sets the content. The view model is created lazily, on first access, not when the
 * activity is built.
 */
package features.delete_account.ui.screens

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.passwordchange.viewmodel.PasswordChangeViewModel as DeleteAccountViewModel
import navigation.BackPressCallback
import imageloader.StartObserver
import lambdas.ScreenLambda

class DeleteAccountScreen : ComponentActivity() {

    private val viewModel by lazy{ensureViewModel<DeleteAccountViewModel>()}

    private val lifecycleObserver = StartObserver(ScreenLambda(this, 0), 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(1, this, false)
        )
        lifecycle.addObserver(lifecycleObserver)
        setContent {
            ScreenContent(this)
        }
    }


}
