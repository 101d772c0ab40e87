// Stands in for kotlin-reflect's descriptor kind test (DescriptorUtils) under the name the code gives it.
package predicates

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object DescriptorPredicates {
    /** Whether [descriptor] is a class of [kind]. */
    @JvmStatic
    fun isKind(descriptor: DeclarationDescriptor?, kind: ClassKind): Boolean =
        descriptor is ClassDescriptor && descriptor.kind == kind
}
