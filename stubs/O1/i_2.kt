// Stand-in for androidx.navigation's shrunk back-stack entry (O1.i_2): one destination on a navigator's
// back stack, known by its id.
package O1

class i_2(@JvmField val id: String) {
    override fun toString() = "NavBackStackEntry($id)"
}
