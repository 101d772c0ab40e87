// Stand-in for Compose runtime's SnapshotStateObserver under the name the code gives it: while not paused, the
// reads made for the current scope are recorded (each value with the token of the pass that read it, and each
// value's scopes) in the map of the function being observed.
package app.snapshots

import app.collections.ObjectIntMap

class SnapshotObserver {
    /** The reads of one observed function, by scope. */
    class ScopeMap {
        @JvmField var currentScope: Any? = null
        @JvmField var currentToken: Int = -1
        @JvmField var currentScopeReads: ObjectIntMap? = null
        @JvmField val scopeToValues = HashMap<Any, ObjectIntMap>()
        @JvmField val valueToScopes = HashMap<Any?, MutableSet<Any>>()

        fun recordRead(value: Any?, token: Int, scope: Any, reads: ObjectIntMap) {
            reads[value] = token
            valueToScopes.getOrPut(value) { LinkedHashSet() }.add(scope)
        }
    }

    @JvmField var isPaused = false
    @JvmField val lock = Any()
    @JvmField var currentMap: ScopeMap? = null
}
