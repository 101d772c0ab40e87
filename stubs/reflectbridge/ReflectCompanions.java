// Stands in for Kotlin-side calls of two public companion members of kotlin-reflect's shaded internals
// (JvmBuiltInClassDescriptorFactory.Companion.getCLONEABLE_CLASS_ID, TypeAliasConstructorDescriptorImpl
// .Companion.createIfAvailable): Kotlin reads the shaded library's metadata and does not resolve them,
// while Java calls them by their JVM signatures. Each method only forwards to the library.
package reflectbridge;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class ReflectCompanions {
    private ReflectCompanions() {}

    /** The class id of kotlin.Cloneable, as the built-in class factory names it. */
    public static ClassId cloneableClassId() {
        return JvmBuiltInClassDescriptorFactory.Companion.getCLONEABLE_CLASS_ID();
    }

    /** The type-alias constructor over the given class constructor, or null when the alias has none. */
    public static TypeAliasConstructorDescriptor typeAliasConstructor(
            StorageManager storageManager, TypeAliasDescriptor typeAlias, ClassConstructorDescriptor constructor) {
        return TypeAliasConstructorDescriptorImpl.Companion.createIfAvailable(storageManager, typeAlias, constructor);
    }
}
