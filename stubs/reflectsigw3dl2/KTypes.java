// Stands in for the app's shrunk KTypeImpl uses (T7.m0_2: its type a, its constructor; T7.l0_2: the lazy
// parameterized type arguments of its Java type): kotlin-reflect keeps KTypeImpl internal to Kotlin callers,
// Java reaches it by its JVM names. Only forwards to the library (the arguments of a non-parameterized Java
// type are an empty list).
package reflectsigw3dl2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;
import kotlin.reflect.jvm.internal.KTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class KTypes {
    private KTypes() {
    }

    public static KotlinType type(KType kType) {
        return ((KTypeImpl) kType).getType();
    }

    @SuppressWarnings("unchecked")
    public static KType create(KotlinType type, Function0<?> computeJavaType) {
        return new KTypeImpl(type, (Function0<? extends Type>) computeJavaType);
    }

    public static List<Type> parameterizedTypeArguments(KType kType) {
        Type javaType = ((KTypeImpl) kType).getJavaType();
        if (javaType instanceof ParameterizedType) {
            return Arrays.asList(((ParameterizedType) javaType).getActualTypeArguments());
        }
        return Collections.emptyList();
    }
}
