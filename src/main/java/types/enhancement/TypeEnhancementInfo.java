package types.enhancement;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType;

/**
 * Bundles a Kotlin type marker, the Java type qualifiers by element type and a type parameter
 * marker. The only constructor sets all three final fields from its arguments and adds no logic of
 * its own.
 */
public final class TypeEnhancementInfo {
    public final KotlinTypeMarker kotlinType;
    public final JavaTypeQualifiersByElementType typeMapper;
    public final TypeParameterMarker typeParameter;

    public TypeEnhancementInfo(KotlinTypeMarker kotlinTypeMarker, JavaTypeQualifiersByElementType typeMapper, TypeParameterMarker typeParameterMarker) {
        this.kotlinType = kotlinTypeMarker;
        this.typeMapper = typeMapper;
        this.typeParameter = typeParameterMarker;
    }
}
