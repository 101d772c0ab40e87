// Stand-in for kotlin-reflect's shrunk chained member scope (G8.a_2): the members of all its scopes (c), in
// their order; the first scope that has a classifier of a name gives it.
package G8

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl

class a_2(private val debugName: String, @JvmField val c: Array<out MemberScope?>) : MemberScopeImpl() {
    private val scopes: List<MemberScope> get() = c.filterNotNull()

    /**
     * First non-null wins here; the library prefers a classifier that is not an expect declaration
     * over an earlier expect one.
     */
    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? =
        scopes.firstNotNullOfOrNull { it.getContributedClassifier(name, location) }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor> =
        scopes.flatMap { it.getContributedVariables(name, location) }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> =
        scopes.flatMap { it.getContributedFunctions(name, location) }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> =
        scopes.flatMap { it.getContributedDescriptors(kindFilter, nameFilter) }

    override fun getFunctionNames(): Set<Name> = scopes.flatMapTo(LinkedHashSet()) { it.getFunctionNames() }

    override fun getVariableNames(): Set<Name> = scopes.flatMapTo(LinkedHashSet()) { it.getVariableNames() }

    /**
     * A null set counts as empty here; the library returns null for the whole chain then.
     */
    override fun getClassifierNames(): Set<Name>? = scopes.flatMapTo(LinkedHashSet()) { it.getClassifierNames() ?: emptySet() }

    override fun recordLookup(name: Name, location: LookupLocation) {
        scopes.forEach { it.recordLookup(name, location) }
    }

    override fun toString(): String = debugName
}
