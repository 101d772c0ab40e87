// Stand-in for kotlin-reflect's lazy Java resolver context (LazyJavaResolverContext) as shrunk code reads it: its
// components and the lazily computed default type qualifiers.
package resolve

import javaresolve.ResolverComponents
import qualifiers.QualifierDefaults

class ResolverContext(@JvmField val components: ResolverComponents, @JvmField val lazyDefaults: Lazy<QualifierDefaults?>)
