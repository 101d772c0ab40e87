// Stand-in for navigation's shrunk navigators (Q1): g_2 the graph navigator (over the provider it is added
// to), i_2 the compose navigator and o_2 the dialog navigator, which keeps the dialogs shown as a back
// stack. Destinations are not registered with them here.
package Q1

import O1.i_2 as BackStackEntry

class g_2(@JvmField val provider: Any?)

class i_2

class o_2 {
    /** The dialogs shown, the top one last. */
    @JvmField
    val backStack = ArrayList<BackStackEntry>()

    /** Pops [entry] and every dialog above it; no state is saved for them. */
    fun i(entry: BackStackEntry, saveState: Boolean) {
        val index = backStack.indexOf(entry)
        if (index >= 0) {
            while (backStack.size > index) {
                backStack.removeAt(backStack.size - 1)
            }
        }
    }
}
