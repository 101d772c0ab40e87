// Stand-in for kotlin-reflect's shrunk inline-class helpers (z8.h_2): c tells whether a declaration is an inline
// class; it asks the served kotlin-reflect's isInlineClass.
package z8

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object h_2 {
    @JvmStatic
    fun c(declaration: DeclarationDescriptor): Boolean = kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass(declaration)
}
