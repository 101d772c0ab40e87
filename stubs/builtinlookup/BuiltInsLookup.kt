// Stands in for kotlin-reflect's builtIns lookup of a descriptor under the name the code gives it.
package builtinlookup

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

object BuiltInsLookup {
    @JvmStatic
    fun builtInsOf(descriptor: DeclarationDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(descriptor)
}
