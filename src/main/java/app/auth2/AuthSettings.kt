package app.auth2

import com.microsoft.identity.common.java.providers.microsoft.microsoftsts.MicrosoftStsOAuth2Configuration

/**
 * The sign-in endpoints' settings; useIssuerHost makes the issuer cache identifier the fixed
 * login host instead of the token endpoint's host.
 */
class AuthSettings(val useIssuerHost: Boolean) : MicrosoftStsOAuth2Configuration()
