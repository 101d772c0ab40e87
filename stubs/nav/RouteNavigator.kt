// Stand-in for the navigation runtime's Navigator as lowered navigation code calls it: the real Navigator with the
// three-argument navigate and the state its controller attached (state(); its controller gives the context, host
// lifecycle state and view-model store provider that new back-stack entries are made with). Entries, destinations
// and options are the real navigation classes under the names the code gives them.
package nav

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.Navigator

typealias StackEntry = NavBackStackEntry
typealias RouteDestination = NavDestination
typealias RouteOptions = NavOptions

class RouteController(@JvmField val context: Context?, @JvmField var lifecycleState: Lifecycle.State, @JvmField val viewModel: NavViewModelStoreProvider?) {
    fun hostLifecycleState(): Lifecycle.State = lifecycleState
}

class RouteNavigatorState(@JvmField val controller: RouteController)

abstract class RouteNavigator : Navigator<NavDestination>() {
    @JvmField
    var routeState: RouteNavigatorState? = null

    fun state(): RouteNavigatorState =
        checkNotNull(routeState) { "You cannot access the Navigator's state until the Navigator is attached" }

    fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?): NavDestination? =
        navigate(destination, args, navOptions, null)
}
