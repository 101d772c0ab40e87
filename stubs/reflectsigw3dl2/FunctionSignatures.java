// Stands in for the app's shrunk RuntimeTypeMapper calls (T7.s0_2.c(function).f()): the JVM signature of a
// function descriptor, as kotlin-reflect's RuntimeTypeMapper.mapSignature(function).asString() gives it. The
// library keeps RuntimeTypeMapper internal to Kotlin callers; Java calls it by its JVM name. Only forwards.
package reflectsigw3dl2;

import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

public final class FunctionSignatures {
    private FunctionSignatures() {
    }

    public static String jvmSignature(FunctionDescriptor function) {
        return RuntimeTypeMapper.INSTANCE.mapSignature(function).asString();
    }
}
