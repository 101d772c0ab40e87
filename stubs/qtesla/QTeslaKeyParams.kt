// Stands in for bouncycastle's qTESLA private key parameters under the name the code gives them: the security
// category and the secret bytes.
package qtesla

class QTeslaKeyParams : com.twitter.sdk.android.core.models.c_2() {
    @JvmField var securityCategory: Int = 0
    @JvmField var secret: ByteArray? = null
}
