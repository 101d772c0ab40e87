// Stands in for kotlin-reflect's ErrorUtils.isError under the name the code gives it.
package errors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

object ErrorChecks {
    @JvmStatic
    fun isError(descriptor: DeclarationDescriptor?): Boolean = ErrorUtils.isError(descriptor)
}
