/*
 * Builds a root resolution scope for the given Koin, with qualifier ROOT and id "_root_", and
 * records ROOT in scopes.
 */
package scope.registry

import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier as QualifierValue
import org.koin.core.scope.Scope as ResolutionScope2

import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: Koin) {
    val scopes = HashSet<QualifierValue>()
    val rootScope: ResolutionScope2

    init {
        val scopeInstances = ConcurrentHashMap<String, ResolutionScope2>()
        // The true argument marks this scope as the root scope.
        rootScope = ResolutionScope2(ROOT, "_root_", true, _koin)
        scopes.add(ROOT)
        scopeInstances["_root_"] = rootScope
    }

    companion object {
        @JvmField
        val ROOT: QualifierValue = QualifierValue("_root_")
    }
}
