// Stands in for bouncycastle's SPHINCS-256 private key parameters under the name the code gives them: the key bytes
// and the name of the tree digest.
package hashsig

class HashSigKey(@JvmField val keyData: ByteArray, @JvmField val treeDigest: String) : com.twitter.sdk.android.core.models.c_2()
