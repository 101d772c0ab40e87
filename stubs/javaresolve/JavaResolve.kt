// Stand-in for kotlin-reflect's Java resolver components (JavaResolverComponents) and lazy package fragment provider
// as shrunk code reads them: the module, whose built-ins give the type of a primitive; the resolver that extends
// default type qualifiers by a declaration's annotations (this stand-in reads no qualifier-default annotations, so
// the defaults stay as they are); the finder of Java packages; and the provider's context.
package javaresolve

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import qualifiers.QualifierDefaults
import resolve.ResolverContext

class ModuleTypes(@JvmField val module: ModuleDescriptor) {
    fun builtIns(): BuiltInTypes = BuiltInTypes(module.builtIns)
}

class BuiltInTypes(private val builtIns: KotlinBuiltIns) {
    class PrimitiveClass(private val type: SimpleType) {
        fun getDefaultType(): SimpleType = type
    }

    fun typeFor(type: PrimitiveType): PrimitiveClass = PrimitiveClass(builtIns.getPrimitiveKotlinType(type))
}

class QualifierResolver {
    fun extend(defaults: QualifierDefaults?, annotations: Annotations): QualifierDefaults? = defaults
}

class PackageFinder(private val finder: JavaClassFinder) {
    fun findPackage(name: FqName) = finder.findPackage(name, true)
}

class ResolverComponents(@JvmField val module: ModuleTypes, @JvmField val qualifierResolver: QualifierResolver, @JvmField val finder: PackageFinder)

class PackageFragmentProvider(@JvmField val context: ResolverContext)
