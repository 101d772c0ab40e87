// Stands in for kotlin-reflect's empty type attributes (TypeAttributes.Empty) under the name the code gives them.
package types;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class TypeAttrs {
    public static final TypeAttributes EMPTY = TypeAttributes.Companion.getEmpty();

    private TypeAttrs() {
    }
}
