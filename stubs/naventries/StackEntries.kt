// Stand-in name for the navigation runtime's back-stack entry factory (NavBackStackEntry.create); hands on to it.
package naventries

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider

object StackEntries {
    @JvmStatic
    fun create(context: Context?, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State,
               viewModel: NavViewModelStoreProvider?): NavBackStackEntry =
        NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModel)
}
