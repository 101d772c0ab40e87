package auth

import androidx.lifecycle.MutableLiveData
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication

/**
 * The app's sign-in client (MSAL, several accounts) once it is created at start, and the accounts
 * signed in on it.
 */
object AccountManager {
    @JvmField
    var application: IMultipleAccountPublicClientApplication? = null

    /** The signed-in accounts, as last loaded. */
    @JvmField
    val accounts = MutableLiveData<List<IAccount>>()

    /**
     * Loads the accounts into [accounts], then tells [callback] (when given). Does nothing before
     * the client exists.
     */
    @JvmStatic
    fun loadAccounts(callback: IPublicClientApplication.LoadAccountsCallback?) {
        application?.getAccounts(AccountsCallbackWrapper(callback))
    }
}
