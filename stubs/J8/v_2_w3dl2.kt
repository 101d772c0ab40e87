// Stand-in for kotlin-reflect's shrunk TypeDeserializer (J8.v_2), whose type annotations are loaded lazily:
// a holds the deserialization context (components and name resolver) it reads types in.
package J8

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext

class v_2(@JvmField val a: DeserializationContext)
