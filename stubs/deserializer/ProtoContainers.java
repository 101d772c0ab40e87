// Reaches kotlin-reflect's class descriptor's own proto container (internal to kotlin-reflect, and so visible to Java
// only): the container a class's members and enum entries are read from.
package deserializer;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public final class ProtoContainers {
    private ProtoContainers() {
    }

    public static ProtoContainer.Class of(DeserializedClassDescriptor descriptor) {
        return descriptor.getThisAsProtoContainer$deserialization();
    }
}
