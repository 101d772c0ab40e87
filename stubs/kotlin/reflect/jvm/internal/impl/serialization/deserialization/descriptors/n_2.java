// Stand-in for kotlin-reflect's shrunk deserialized member scope (n_2, a DeserializedMemberScope) as the member-scope
// code reads it: b its deserialization context, whose a holds the components (ProtoHolder) its protos are parsed with.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors;

import app.deserialization.ProtoHolder;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;

public abstract class n_2 extends DeserializedMemberScope {
    public final Context b;

    protected n_2(DeserializationContext c, List<ProtoBuf.Function> functions, List<ProtoBuf.Property> properties,
            List<ProtoBuf.TypeAlias> typeAliases, Function0<? extends Collection<Name>> classNames) {
        super(c, functions, properties, typeAliases, classNames);
        b = new Context(new ProtoHolder(c.getComponents().getExtensionRegistryLite()));
    }

    public static final class Context {
        public final Object a;

        Context(ProtoHolder components) {
            a = components;
        }
    }
}
