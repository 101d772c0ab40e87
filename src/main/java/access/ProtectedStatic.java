/*
 * Defines the single protected-static access modifier, shown under a display name that embeds its
 * full form and normalized to the plain protected modifier from AccessModifiers.
 */
package access;

import tasks.AccessModifier;

import modifiers.AccessModifiers;

public final class ProtectedStatic extends AccessModifier {
    public static final ProtectedStatic PROTECTED_STATIC = new ProtectedStatic("protected_static", true);

    @Override // tasks.AccessModifier
    public String displayName() {
        return "protected/*protected static*/";
    }

    @Override // tasks.AccessModifier
    public AccessModifier normalized() {
        return AccessModifiers.PROTECTED;
    }

    public ProtectedStatic(String name, boolean flag) {
        super(name, flag);
    }
}
