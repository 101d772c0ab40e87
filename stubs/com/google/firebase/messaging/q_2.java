// Stands in for the shrunk class q_2 of this package, which the shrinker merged from several small classes; the
// code here uses it as a holder of four values (the cashback dialog keeps its views in a, b, c and d), and as
// kotlin-reflect's type-parameter upper-bound eraser: I, the type an erasure falls back to (the attributes'
// default type with star-projected arguments, else an error type); P, a parameter's erased upper bound (its first
// bound, star-projected; a bound that is itself a parameter is erased in turn); o0, the first upper bound
// substituted (none when it can't be).
package com.google.firebase.messaging;

import app.javatypes.ErasureAttributes;
import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public class q_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    /** A set of computed upper bounds, its elements in [backing]. */
    public static final class Bounds extends AbstractSet<KotlinType> {
        public final LinkedHashSet<KotlinType> backing = new LinkedHashSet<>();

        @Override
        public Iterator<KotlinType> iterator() {
            return backing.iterator();
        }

        @Override
        public int size() {
            return backing.size();
        }
    }

    public KotlinType I(ErasureAttributes attributes) {
        KotlinType defaultType = attributes.getDefaultType();
        return defaultType != null
                ? TypeUtilsKt.replaceArgumentsWithStarProjections(defaultType)
                : ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, attributes.toString());
    }

    public KotlinType P(TypeParameterDescriptor descriptor, ErasureAttributes attributes) {
        Set<TypeParameterDescriptor> visited = attributes.getVisitedTypeParameters();
        if (visited != null && visited.contains(descriptor.getOriginal())) return I(attributes);
        KotlinType bound = descriptor.getUpperBounds().get(0);
        if (bound.getConstructor().getDeclarationDescriptor() instanceof TypeParameterDescriptor) {
            Set<TypeParameterDescriptor> next = visited != null ? new HashSet<>(visited) : new HashSet<>();
            next.add(descriptor);
            return P((TypeParameterDescriptor) bound.getConstructor().getDeclarationDescriptor(),
                    attributes.copy(next, attributes.getDefaultType()));
        }
        return TypeUtilsKt.replaceArgumentsWithStarProjections(bound);
    }

    public Bounds o0(TypeSubstitutor substitutor, List<KotlinType> upperBounds, ErasureAttributes attributes) {
        Bounds bounds = new Bounds();
        if (!upperBounds.isEmpty()) {
            KotlinType substituted = substitutor.substitute(upperBounds.get(0), Variance.OUT_VARIANCE);
            if (substituted != null) bounds.backing.add(substituted);
        }
        return bounds;
    }
}
