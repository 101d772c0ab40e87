package app.annotation;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationAsAnnotationArgument;

import names.NameValue;

/**
 * An argument whose value is itself an annotation.
 */
public final class NestedAnnotationArgument extends NamedAnnotationArgument
        implements JavaAnnotationAsAnnotationArgument {

    public final Annotation annotation;

    public NestedAnnotationArgument(NameValue nameValue, Annotation annotation) {
        super(nameValue);
        this.annotation = annotation;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationAsAnnotationArgument
    public final ReflectedAnnotation a() {
        return new ReflectedAnnotation(this.annotation);
    }
}
