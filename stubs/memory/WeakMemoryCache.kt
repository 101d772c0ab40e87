// Stand-in for coil's weak memory cache interface (coil.memory.WeakMemoryCache, internal to coil and so
// out of reach), shrunk into the memory package: bitmaps kept weakly under coil's cache keys, read back
// as cache values, and trimmed when memory runs low.
package memory

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface WeakMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int)

    fun trimMemory(level: Int)
}
