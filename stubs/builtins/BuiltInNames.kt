// Stands in for kotlin-reflect's built-in names and the built-ins' class test, under the names the code gives them.
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

object BuiltInNames {
    @JvmField
    val kClass: FqNameUnsafe = StandardNames.FqNames.kClass
}

object BuiltInAnnotations {
    /** Whether [descriptor] is the built-in class named [fqName]. */
    @JvmStatic
    fun isConstructedFrom(descriptor: ClassDescriptor, fqName: FqNameUnsafe): Boolean =
        DescriptorUtils.getFqName(descriptor) == fqName
}

/** The names of the members the compiler gives an enum class. */
object EnumMemberNames {
    @JvmField
    val VALUES: kotlin.reflect.jvm.internal.impl.name.Name = StandardNames.ENUM_VALUES

    @JvmField
    val VALUE_OF: kotlin.reflect.jvm.internal.impl.name.Name = StandardNames.ENUM_VALUE_OF

    @JvmField
    val ENTRIES: kotlin.reflect.jvm.internal.impl.name.Name = StandardNames.ENUM_ENTRIES
}
