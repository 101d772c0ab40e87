// Stand-in for androidx.core's bundleOf as shrunk code calls it with one int entry: create(value, key).
package bundles

import android.os.Bundle

object BundleFactory {
    @JvmStatic
    fun create(value: Int, key: String): Bundle = Bundle().apply { putInt(key, value) }
}
