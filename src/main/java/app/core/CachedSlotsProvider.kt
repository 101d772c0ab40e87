/*
 * Caches the grid slots built by a factory lambda and rebuilds them only when the incoming
 * constraints or the screen density differ from the last call. On a rebuild, a() records the new
 * constraints and density and then stores the factory result.
 */
package app.core

import androidx.compose.foundation.lazy.grid.LazyGridSlots as GridSlots
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.ui.unit.Density
import com.twitter.sdk.android.core.models.c_2
import app.unit.PackedConstraints as Constraints

class CachedSlotsProvider(
    factory: GridSetupLambda
) : LazyGridSlotsProvider {
    var density = 0f
    var cachedResult: GridSlots? = null
    val factory: Function2<Any?, Any?, Any?> = factory
    var lastConstraints: Long = c_2.d(0, 0, 15)

    override fun a(constraints: Long, density: Density): GridSlots {
        val result = cachedResult
        // The first call always rebuilds, because cachedResult starts out null.
        if (result == null ||
            !Constraints.isSame(lastConstraints, constraints) ||
            this.density != density.density
        ) {
            lastConstraints = constraints
            this.density = density.density
            // The factory receives the Density object and the packed constraints wrapped in
            // Constraints, in that order.
            return (factory.invoke(density, Constraints(constraints)) as GridSlots).also {
                cachedResult = it
            }
        }
        return result
    }
}
