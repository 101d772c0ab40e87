// Stand-in for the internals of navigation-fragment's FragmentNavigator that lowered code reads: the fragment
// operations still pending (fragment tag, whether it pops) and the factory of the observer that follows a fragment
// view's lifecycle for its back-stack entry.
package fragmentnav

import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

class FragmentRouteNavigator(@JvmField val observerFactory: (NavBackStackEntry) -> LifecycleObserver) {
    @JvmField
    val pendingOps: MutableList<Pair<String, Boolean>> = ArrayList()
}
