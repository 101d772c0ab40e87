// Stand-in for kotlin-reflect's shrunk scope constants (G8.m_2): b is the empty member scope.
package G8

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

object m_2 {
    @JvmField
    val b: MemberScope = MemberScope.Empty.INSTANCE
}
