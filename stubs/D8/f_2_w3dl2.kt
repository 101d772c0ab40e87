// Stand-in for kotlin-reflect's shrunk descriptor helpers (D8.f_2): f is a classifier's class id (null for a
// local one); it asks the served kotlin-reflect's classId.
package D8

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId

object f_2 {
    @JvmStatic
    fun f(classifier: ClassifierDescriptor): ClassId? = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getClassId(classifier)
}
