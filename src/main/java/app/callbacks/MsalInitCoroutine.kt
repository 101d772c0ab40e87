/*
 * Suspends the caller until MSAL creates a multiple-account public client from a raw config
 * resource. The continuation goes to MultipleAccountCreatedListener, which must resume it, or
 * initialize never returns.
 */
package app.callbacks

import auth.MultipleAccountCreatedListener
import br.talvoria.flamengo.MyApplication
import br.talvoria.flamengo.R
import com.microsoft.identity.client.PublicClientApplication
import kotlin.coroutines.suspendCoroutine

class MsalInitCoroutine(val application: MyApplication) {

  suspend fun initialize() {
    suspendCoroutine<Unit> { cont ->
      val listener = MultipleAccountCreatedListener(cont)
      PublicClientApplication.createMultipleAccountPublicClientApplication(
        application, R.raw.auth_config_single_account_custom_policy, listener
      )
    }
  }
}
