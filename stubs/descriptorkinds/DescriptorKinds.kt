// Stands in for kotlin-reflect's class kind, modality and visibility types under the names the code gives them;
// the default visibility of a synthesized member is public.
package descriptorkinds

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility

typealias ClassifierKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
typealias ModalityKind = kotlin.reflect.jvm.internal.impl.descriptors.Modality
typealias VisibilityKind = DescriptorVisibility

object VisibilityValues {
    @JvmField
    val DEFAULT: DescriptorVisibility = DescriptorVisibilities.PUBLIC
}
