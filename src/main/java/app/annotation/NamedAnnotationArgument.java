package app.annotation;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;

import names.NameValue;

/**
 * Base for annotation arguments that carry a name. Subclasses supply the kind of value.
 */
public abstract class NamedAnnotationArgument implements JavaAnnotationArgument {

    public final NameValue name;

    public NamedAnnotationArgument(NameValue nameValue) {
        this.name = nameValue;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
    public final NameValue getName() {
        return this.name;
    }
}
