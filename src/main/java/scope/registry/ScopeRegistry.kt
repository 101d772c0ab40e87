package scope.registry

import com.google.crypto.tink.g_2
import qualifier.QualifierValue
import scope.ResolutionScope2

import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(_koin: g_2) {
    val scopes = HashSet<QualifierValue>()
    val rootScope: ResolutionScope2

    init {
        val scopeInstances = ConcurrentHashMap<String, ResolutionScope2>()
        // Every registry starts with the root scope, already registered under ROOT in scopes.
        rootScope = ResolutionScope2(ROOT, _koin)
        scopes.add(ROOT)
        scopeInstances["_root_"] = rootScope
    }

    companion object {
        @JvmField
        val ROOT: QualifierValue = QualifierValue()
    }
}
