// Stands in for kotlin-reflect's AnnotationDescriptorImpl (type, arguments by name, source) under the name the code
// gives it.
package annotations

typealias AnnotationDescriptor2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
