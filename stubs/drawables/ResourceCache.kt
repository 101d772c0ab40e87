// Stand-in for androidx.core ResourcesCompat's shrunk drawable cache holder (its cache map; the
// drawables themselves come from the served ResourcesCompat).
package drawables

import java.util.WeakHashMap

object ResourceCache {
    @JvmField
    val cache: WeakHashMap<Any, Any> = WeakHashMap()
}
