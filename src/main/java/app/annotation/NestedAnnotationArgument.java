/*
 * An annotation argument whose value is another annotation. It keeps the plain
 * java.lang.annotation.Annotation and adapts it to Kotlin reflection only when asked.
 */
package app.annotation;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationAsAnnotationArgument;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class NestedAnnotationArgument extends NamedAnnotationArgument
        implements JavaAnnotationAsAnnotationArgument {

    public final Annotation annotation;

    public NestedAnnotationArgument(Name nameValue, Annotation annotation) {
        super(nameValue);
        this.annotation = annotation;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationAsAnnotationArgument
    public final ReflectJavaAnnotation getAnnotation() {
        // Each call wraps the stored annotation in a new ReflectJavaAnnotation, so repeated calls
        // return distinct wrapper objects around the same annotation.
        return new ReflectJavaAnnotation(this.annotation);
    }
}
