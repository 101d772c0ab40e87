// Stands in for DataStore's shrunk migration step (w1.f_2): run on the stored data, it applies each migration
// that asks to migrate it, in order, and collects each applied migration's cleanup in cleanups.
package w1

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

class f_2(
    @JvmField val migrations: List<*>,
    @JvmField val cleanups: MutableList<suspend () -> Unit>,
    completion: Continuation<*>?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(data: Any?): Any? {
        var current = data
        for (migration in migrations as List<DataMigration<Any?>>) {
            if (migration.shouldMigrate(current)) {
                cleanups.add { migration.cleanUp() }
                current = migration.migrate(current)
            }
        }
        return current
    }
}
