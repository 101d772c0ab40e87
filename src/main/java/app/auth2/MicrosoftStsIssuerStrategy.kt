/*
 * Subclasses the Microsoft STS OAuth2 strategy so its issuer cache identifier can be pinned to one
 * fixed host. The same settings object is handed to the base strategy as its configuration and is
 * read again by the override on every call.
 */
package app.auth2

import androidx.lifecycle.AccountUserRepository
import androidx.media3.common.a_2
import com.microsoft.identity.common.java.exception.ClientException
import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Strategy
import com.microsoft.identity.common.java.providers.oauth2.OAuth2StrategyParameters

/**
 * Strategy that reports login.windows.net as the issuer cache identifier
 * when the settings ask for it.
 */
internal class MicrosoftStsIssuerStrategy @Throws(ClientException::class) constructor(
    strategyParameters: OAuth2StrategyParameters,
    private val settings: AuthSettings,
    mediaInfo: a_2,
    lifecycleOwner: AccountUserRepository,
    lifecycleObserver: AccountUserRepository
):
    MicrosoftStsOAuth2Strategy(settings,strategyParameters) {
        /**
         * Returned as-is, with no scheme or path, as the whole identifier.
         */
        private val issuerHost = "login.windows.net"

    override fun getIssuerCacheIdentifierFromTokenEndpoint(): String {
        // Because the flag is checked on each call, changing settings alters the identifier
        // without rebuilding the strategy; when false the base class derives the value from the
        // token endpoint.
        return if (settings.useIssuerHost) issuerHost else super.getIssuerCacheIdentifierFromTokenEndpoint()
    }

}
