package app.auth.callbacks

import com.google.android.recaptcha.RecaptchaTasksClient

data class RecaptchaResult(
    val client: RecaptchaTasksClient? = null,
    val message: String? = null
) {
    // The hash and text form also cover an ok flag that is always true.
    override fun hashCode(): Int {
        // Same multiply-by-31 scheme as a data class hash, with null fields counted as 0.
        val okHash = true.hashCode() * 31
        val clientHash = (okHash + (client?.hashCode() ?: 0)) * 31
        return clientHash + (message?.hashCode() ?: 0)
    }

    override fun toString(): String = "Response(ok=true, client=$client, message=$message)"
}
