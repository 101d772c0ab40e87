// Stand-in for kotlin-reflect's Java primitive type as shrunk code reads it: its kind.
package javatypes

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

class JavaPrimitive(@JvmField val kind: PrimitiveType)
