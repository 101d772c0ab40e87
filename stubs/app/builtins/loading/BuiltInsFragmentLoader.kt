// Stand-in for kotlin-reflect's built-ins package fragment provider under the name the code gives it (the real
// one keeps these protected): where the built-ins data of a package is found, the storage manager and module
// the fragments are made in, and the deserialization components each fragment is initialized with.
package app.builtins.loading

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class BuiltInsFragmentLoader(
    @JvmField val resourceFinder: KotlinMetadataFinder,
    @JvmField val storageManager: StorageManager,
    @JvmField val module: ModuleDescriptor
) {
    lateinit var components: DeserializationComponents
}
