package tasks;

/**
 * A declaration's visibility: its name, whether it belongs to the public API, the text shown for
 * it, and the plain visibility it stands for (itself unless a subclass says otherwise).
 */
public abstract class AccessModifier {
    public final String name;
    public final boolean isPublicAPI;

    protected AccessModifier(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    public String displayName() {
        return name;
    }

    public AccessModifier normalized() {
        return this;
    }

    @Override
    public final String toString() {
        return displayName();
    }
}
