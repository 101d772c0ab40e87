// Stands in for kotlin-reflect's ClassKind under the name the code gives it.
package kinds

typealias DescriptorKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
