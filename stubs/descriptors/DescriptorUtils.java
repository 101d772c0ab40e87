// Stand-in for kotlin-reflect's shrunk util class as the type code calls it (descriptors.DescriptorUtils):
// the Java class of a class descriptor, handed on to kotlin-reflect.
package descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public final class DescriptorUtils {
    private DescriptorUtils() {
    }

    public static Class<?> toJavaClass(ClassDescriptor descriptor) {
        return kotlin.reflect.jvm.internal.UtilKt.toJavaClass(descriptor);
    }
}
