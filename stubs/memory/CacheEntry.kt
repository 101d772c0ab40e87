// Stand-in for coil's weak cache entry (RealWeakMemoryCache.InternalValue, internal to coil), shrunk
// into the memory package: a bitmap's identity hash, a weak reference to it, its extras and its size
// (generation), by which a key's entries are ordered.
package memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class CacheEntry(val hash: Int, val reference: WeakReference<Bitmap>, extras: Map<*, *>, val generation: Int) {
    @Suppress("UNCHECKED_CAST")
    val extra: Map<String, Any> = extras as Map<String, Any>
}
