// Stand-in for kotlin-reflect's ClassDeserializer under the name the code gives it (the real one keeps its
// components and its key private): the deserialization components it works with, the key a class is asked for
// by (its id and, if known, its data), and the class ids it skips; deserializing hands on to the components'
// own class deserializer.
package app.deserialization

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents

data class ClassKey(val classId: ClassId, val classData: ClassData?)

class ClassDeserializer(@JvmField val components: DeserializationComponents) {
    fun deserializeClass(classId: ClassId, classData: ClassData?): ClassDescriptor? =
        components.classDeserializer.deserializeClass(classId, classData)

    companion object {
        /** The class ids that are never deserialized. */
        @JvmField
        val skippedClassIds: Set<ClassId> = reflectbridge.ReflectCompanions.skippedClassIds()
    }
}
