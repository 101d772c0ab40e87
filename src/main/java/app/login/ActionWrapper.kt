package app.login

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter as ScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Kinds 11 and 16 cast the produced value and throw ClassCastException on any other type.
 */
class ActionWrapper(private val wrapped: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            11 -> {
                // An adapted scope is unwrapped to the scope behind it.
                val scope = wrapped.invoke() as MemberScope
                if (scope is ScopeAdapter) scope.actualScope else scope
            }
            // The produced fraction is clamped to 0..1.
            16 -> (wrapped.invoke() as Number).toFloat().coerceIn(0.0f, 1.0f)
            else -> {
                // Other kinds still run the producer but return Unit.
                wrapped.invoke()
                Unit
            }
        }
    }
}
