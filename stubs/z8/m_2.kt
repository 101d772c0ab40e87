// Stand-in for kotlin-reflect's shrunk OverridingUtil (z8.m_2): h makes the fake overrides of one function
// group, handed on to the served OverridingUtil.
package z8

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

class m_2(private val util: OverridingUtil = OverridingUtil.DEFAULT) {
    @Suppress("UNCHECKED_CAST")
    fun h(name: Name, fromSupertypes: Collection<*>, fromCurrent: Collection<*>?, current: ClassDescriptor, strategy: OverridingStrategy) =
        util.generateOverridesInFunctionGroup(name, fromSupertypes as Collection<CallableMemberDescriptor>,
            (fromCurrent ?: emptyList<CallableMemberDescriptor>()) as Collection<CallableMemberDescriptor>, current, strategy)
}
