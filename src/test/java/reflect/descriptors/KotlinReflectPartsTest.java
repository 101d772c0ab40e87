/*
 * Checks two pieces built on the Kotlin reflection descriptors. DescriptorComparator orders class
 * descriptors by fully qualified name. DelegatedType stays not-null until made nullable, and makes
 * nullable substitutes not-null. DefaultBuiltIns supplies real class descriptors and types for
 * both tests.
 */
package reflect.descriptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import org.junit.Test;

import types.enhancement.DelegatedType;

public class KotlinReflectPartsTest {
    private static final KotlinBuiltIns BUILT_INS = DefaultBuiltIns.Companion.getInstance();

    @Test
    public void comparatorOrdersClassesByQualifiedName() {
        List<ClassDescriptor> classes = new ArrayList<>(Arrays.asList(BUILT_INS.getString(), BUILT_INS.getAny(), BUILT_INS.getNumber()));
        // The list starts as String, Any, Number, so the test passes only if the sort reorders it
        // by qualified name.
        classes.sort(new DescriptorComparator());
        List<String> names = new ArrayList<>();
        for (ClassDescriptor descriptor : classes) {
            names.add(DescriptorUtilsKt.getFqNameSafe(descriptor).asString());
        }
        assertEquals(Arrays.asList("kotlin.Any", "kotlin.Number", "kotlin.String"), names);
    }

    @Test
    public void notNullTypeParameterStaysNotNullUntilMadeNullable() {
        DelegatedType type = new DelegatedType(BUILT_INS.getAnyType());
        assertFalse(type.isMarkedNullable());
        // Asking for not-null returns the very same instance, which assertSame checks, while
        // asking for nullable yields a type marked nullable.
        assertSame(type, type.makeNullableAsSpecified(false));
        assertTrue(type.makeNullableAsSpecified(true).isMarkedNullable());
        // A nullable replacement is made not nullable; a not-null class type passes unchanged.
        SimpleType nullableString = BUILT_INS.getStringType().makeNullableAsSpecified(true);
        assertFalse(type.substitutionResult(nullableString).isMarkedNullable());
        // A not-null class type comes back as the exact instance passed in.
        assertSame(BUILT_INS.getStringType(), type.substitutionResult(BUILT_INS.getStringType()));
    }
}
