package app.auth

import android.net.Uri
import com.microsoft.identity.client.IAccount

/**
 * Rebuilds a web link for a signed-in account: the account's id token goes along as the token
 * query parameter, after any the link already has.
 */
object AuthLinkHelper {
    @JvmStatic
    fun withAccount(url: String, account: IAccount): String {
        val token = account.idToken ?: return url
        return Uri.parse(url).buildUpon().appendQueryParameter("token", token).build().toString()
    }
}
