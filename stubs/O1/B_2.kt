// Stand-in for navigation's shrunk NavHostController (O1.B_2): v is its navigator provider, where a adds a
// navigator under its class.
package O1

import android.content.Context

class B_2(@JvmField val context: Context, flag: Boolean) {
    class Navigators {
        private val navigators = LinkedHashMap<Class<*>, Any>()

        fun a(navigator: Any): Any? = navigators.put(navigator.javaClass, navigator)
    }

    @JvmField
    val v = Navigators()
}
