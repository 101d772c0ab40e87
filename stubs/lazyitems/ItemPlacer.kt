// Stand-in for a lazy layout's measured item as shrunk code places it (place, in a placement scope).
package lazyitems

import placement.PlacingScope

interface ItemPlacer {
    fun place(scope: PlacingScope)
}
