// Stand-in for kotlin-reflect's MemberScope.ALL_NAME_FILTER (private to Kotlin callers of the served jar): the name
// filter that accepts every name.
package scopes

import kotlin.reflect.jvm.internal.impl.name.Name

object NameFilters {
    @JvmField
    val DEFAULT: (Name) -> Boolean = { true }
}
