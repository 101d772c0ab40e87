/*
 * Base for annotation arguments that carry a name. The constructor stores the name once, and
 * getName returns that same object to Kotlin reflection.
 */
package app.annotation;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;

import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class NamedAnnotationArgument implements JavaAnnotationArgument {

    public final Name name;

    public NamedAnnotationArgument(Name nameValue) {
        this.name = nameValue;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
    public final Name getName() {
        return this.name;
    }
}
