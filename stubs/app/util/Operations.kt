// Stand-in for the shrunk Compose helpers the app's merged callbacks call as Operations: invalidating an
// observable scope (ObservableScopeInvalidator.invalidateScope), which bumps the state its readers observe, and
// making a built-ins package fragment from its data (handed on to kotlin-reflect's BuiltInsPackageFragmentImpl
// through reflectbridge).
package app.util

import androidx.compose.runtime.MutableIntState
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

object Operations {
    @JvmStatic
    fun invalidateScope(invalidator: MutableIntState) {
        invalidator.intValue = invalidator.intValue + 1
    }

    @JvmStatic
    fun createPackageFragment(fqName: FqName, storageManager: StorageManager, module: ModuleDescriptor, stream: InputStream): BuiltInsPackageFragmentImpl =
        reflectbridge.ReflectCompanions.builtInsFragment(fqName, storageManager, module, stream)
}
