// Stand-in for kotlin-reflect's package fragments as shrunk code makes and reads them: a lazy Java package fragment
// (the resolver context and the Java package it is made for) and a package fragment with its package's name.
package packages

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.name.FqName
import resolve.ResolverContext

class JavaPackageFragment(@JvmField val context: ResolverContext, @JvmField val jPackage: JavaPackage)

class PackageInfo(@JvmField val qualifiedName: FqName)

class PackageFragment(@JvmField val packageInfo: PackageInfo)
