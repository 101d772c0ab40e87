// Stand-in for kotlin-reflect's shrunk KFunctionImpl (T7.E_2), which the library keeps internal: a reflected
// function known by its declaration container (k) and its JVM signature (n). The container
// (KDeclarationContainerImpl, also internal) gives its constructors (m) and its functions of one name (n).
package T7

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class E_2(@JvmField val k: Container, @JvmField val n: String) {
    interface Container {
        fun m(): Collection<ConstructorDescriptor>

        fun n(name: Name): Collection<FunctionDescriptor>
    }
}
