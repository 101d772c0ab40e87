/*
 * An immutable value that holds a nullability qualifier, a mutability qualifier and two flags,
 * isNotNull and isForWarning.
 */
package types.enhancement;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class TypeQualifiers {
    /**
     * NONE has no nullability or mutability qualifier, and both of its flags are false.
     */
    public static final TypeQualifiers NONE = new TypeQualifiers(null, false);
    public final NullabilityQualifier qualifier;
    public final MutabilityQualifier applicability;
    public final boolean isNotNull;
    public final boolean isForWarning;

    public TypeQualifiers(NullabilityQualifier nullabilityQualifier, MutabilityQualifier qualifierApplicability, boolean isNotNull, boolean isForWarning) {
        this.qualifier = nullabilityQualifier;
        this.applicability = qualifierApplicability;
        this.isNotNull = isNotNull;
        this.isForWarning = isForWarning;
    }

    public TypeQualifiers(NullabilityQualifier nullabilityQualifier, boolean isNotNull) {
        // The short form leaves the mutability qualifier null and sets isForWarning to false.
        this(nullabilityQualifier, null, isNotNull, false);
    }
}
