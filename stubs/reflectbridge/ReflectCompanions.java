// Stands in for Kotlin-side calls of kotlin-reflect's shaded internals that Kotlin can't make: two public companion
// members (JvmBuiltInClassDescriptorFactory.Companion.getCLONEABLE_CLASS_ID, TypeAliasConstructorDescriptorImpl
// .Companion.createIfAvailable; ClassDeserializer.Companion.getBLACK_LIST, VersionRequirementTable.Companion's
// EMPTY and create, BuiltInsPackageFragmentImpl.Companion.create), which Kotlin does not resolve from the shaded metadata; LazyJavaClassDescriptor's
// module-internal copy, which Java calls by its JVM name; and JvmBuiltInsCustomizer's private settings, read by
// reflection. Each method only forwards to the library.
package reflectbridge;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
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

    /** The class ids the class deserializer never deserializes. */
    public static java.util.Set<ClassId> skippedClassIds() {
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer.Companion.getBLACK_LIST();
    }

    /** The version requirement table with no entries. */
    public static kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable emptyVersionRequirementTable() {
        return kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable.Companion.getEMPTY();
    }

    /** The version requirement table read from its proto. */
    public static kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable versionRequirementTable(
            kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable table) {
        return kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable.Companion.create(table);
    }

    /** A built-ins package fragment read from its data stream (not a fallback fragment). */
    public static kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl builtInsFragment(
            kotlin.reflect.jvm.internal.impl.name.FqName fqName, StorageManager storageManager, ModuleDescriptor module, java.io.InputStream stream) {
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl.Companion.create(
                fqName, storageManager, module, stream, false);
    }

    /** The type-alias constructor over the given class constructor, or null when the alias has none. */
    public static TypeAliasConstructorDescriptor typeAliasConstructor(
            StorageManager storageManager, TypeAliasDescriptor typeAlias, ClassConstructorDescriptor constructor) {
        return TypeAliasConstructorDescriptorImpl.Companion.createIfAvailable(storageManager, typeAlias, constructor);
    }

    /** The type of kotlin.Cloneable as the customizer's owner module finds it across its dependencies. */
    public static SimpleType cloneableType(JvmBuiltInsCustomizer customizer, StorageManager storageManager) {
        try {
            java.lang.reflect.Method settings = JvmBuiltInsCustomizer.class.getDeclaredMethod("getSettings");
            settings.setAccessible(true);
            ModuleDescriptor module = ((JvmBuiltIns.Settings) settings.invoke(customizer)).getOwnerModuleDescriptor();
            return FindClassInModuleKt.findNonGenericClassAcrossDependencies(
                    module, cloneableClassId(), new NotFoundClasses(storageManager, module)).getDefaultType();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The descriptor's copy with an empty resolver cache and the given additional supertype. */
    public static LazyJavaClassDescriptor copyWithEmptyCache(LazyJavaClassDescriptor descriptor, ClassDescriptor supertype) {
        return descriptor.copy$descriptors_jvm(JavaResolverCache.EMPTY, supertype);
    }
}
