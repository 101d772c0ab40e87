// Stands in for kotlin-reflect's descriptor helpers under the names the code gives them: a descriptor's module and
// kind test (DescriptorUtils), and the stdlib class finder's module capability with its default finder.
package resolveutil

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinderKt

object DescriptorUtil {
    @JvmStatic
    fun moduleOf(descriptor: DeclarationDescriptor): ModuleDescriptor = DescriptorUtils.getContainingModule(descriptor)

    @JvmStatic
    fun isKind(descriptor: DeclarationDescriptor?, kind: ClassKind): Boolean =
        descriptor is ClassDescriptor && descriptor.kind == kind
}

object StdlibFinderKey {
    @JvmField
    val KEY = ModuleCapability<StdlibClassFinder>("StdlibClassFinder")
}

object DefaultStdlibFinder {
    /** Finds the stdlib classes through the finder kotlin-reflect gives the module. */
    @JvmField
    val INSTANCE: StdlibClassFinder = object : StdlibClassFinder {
        override fun findEnumEntriesClass(moduleDescriptor: ModuleDescriptor): ClassDescriptor? =
            StdlibClassFinderKt.getStdlibClassFinder(moduleDescriptor).findEnumEntriesClass(moduleDescriptor)
    }
}
