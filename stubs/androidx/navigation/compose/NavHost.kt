// Stand-in for navigation-compose (androidx.navigation.compose), which needs the real Compose: over the
// served navigation runtime, ComposeNavigator keeps the back stack of composable destinations,
// composable() adds one for a route, rememberNavController() remembers a controller that knows that
// navigator, and NavHost sets the graph and composes the destination on top of the back stack again
// whenever the stack changes. No transitions are animated.
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.NamedPolicy
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.navigation.get

@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeNavigator.Destination>() {
    /** A destination whose content takes the scope, its entry, the composer and the changed flags. */
    class Destination(navigator: ComposeNavigator, val content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>) : NavDestination(navigator)

    val backStack get() = state.backStack

    override fun createDestination() = Destination(this) { _, _, _, _ -> }

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)
}

private object DestinationScope : AnimatedContentScope

/** Adds a destination for [route] whose content is a lowered composable lambda. */
fun NavGraphBuilder.composable(route: String, content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>) {
    addDestination(ComposeNavigator.Destination(provider[ComposeNavigator::class], content).also { it.route = route })
}

fun NavGraphBuilder.composable(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    composable(route) { scope, entry, _, _ -> scope.content(entry) }

@Composable
fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = currentComposer.consume(LocalContext)
    return remember {
        NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigators.forEach { navigatorProvider.addNavigator(it) }
        }
    }
}

@Composable
fun NavHost(navController: NavHostController, startDestination: String, modifier: Modifier = Modifier, route: String? = null, builder: NavGraphBuilder.() -> Unit) {
    val composer = currentComposer
    remember(navController, startDestination, route) { navController.createGraph(startDestination, route, builder).also { navController.graph = it } }
    val navigator = navController.navigatorProvider[ComposeNavigator::class]
    val entry = navigator.backStack.collectAsState().value.lastOrNull()
    emitLayout(composer, modifier, NamedPolicy("NavHost", emptyList())) {
        if (entry != null) {
            composer.startMovableGroup(NAV_KEY, entry.id)
            (entry.destination as ComposeNavigator.Destination).content(DestinationScope, entry, composer, 0)
            composer.endMovableGroup()
        }
    }
}

private const val NAV_KEY = 1394014234
