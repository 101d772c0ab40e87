// Stands in for kotlin-reflect's KType implementation (KTypeImpl, internal to Kotlin callers) under the name the
// code gives it: the KotlinType a reflected type stands for.
package reflection;

import kotlin.reflect.KType;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ReflectedType {
    private ReflectedType() {
    }

    /** The KotlinType of [type], which must come from kotlin-reflect. */
    public static KotlinType kotlinTypeOf(KType type) {
        return ((KTypeImpl) type).getType();
    }
}
