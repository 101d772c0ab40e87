// Stand-in for navigation-compose's dialog destination (DialogNavigator.Destination): a destination
// whose content takes its back-stack entry, the composer and the changed flags.
package navcompose

import androidx.navigation.NavDestination

class DialogDestination(val content: Function3<*, *, *, *>) : NavDestination("dialog")
