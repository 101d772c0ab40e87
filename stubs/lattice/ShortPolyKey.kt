// Stands in for bouncycastle's NewHope private key parameters under the name the code gives them: the secret
// polynomial's coefficients.
package lattice

class ShortPolyKey(@JvmField val secData: ShortArray) : com.twitter.sdk.android.core.models.c_2()
