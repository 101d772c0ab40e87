/*
 * A named annotation argument that holds a constant value, which getValue returns exactly as the
 * constructor received it, with no conversion or check.
 */
package app.annotation;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaLiteralAnnotationArgument;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class LiteralAnnotationArgument extends NamedAnnotationArgument
        implements JavaLiteralAnnotationArgument {

    public final Object value;

    public LiteralAnnotationArgument(Name nameValue, Object obj) {
        super(nameValue);
        this.value = obj;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.java.structure.JavaLiteralAnnotationArgument
    public final Object getValue() {
        return this.value;
    }
}
