// Stand-in for Compose UI's findRootCoordinates under the name the code gives it: the coordinates at the top
// of a chain of layouts.
package app.compose.layout

import androidx.compose.ui.layout.LayoutCoordinates

object CoordinatesUtils {
    @JvmStatic
    fun findRoot(coordinates: LayoutCoordinates): LayoutCoordinates {
        var root = coordinates
        while (true) root = root.parentLayoutCoordinates ?: return root
    }
}
