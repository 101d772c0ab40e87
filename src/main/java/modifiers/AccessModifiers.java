package modifiers;

import tasks.AccessModifier;

/**
 * The plain visibilities other visibilities normalize to. Only protected is needed: the static
 * form of protected stands for it.
 */
public final class AccessModifiers {
    public static final AccessModifier PROTECTED = new AccessModifier("protected", true) {
    };

    private AccessModifiers() {
    }
}
