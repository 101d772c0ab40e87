package reflection;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Looks up classes that may or may not be packaged with the app (the optional admin module).
 */
public final class ClassLookup {
    public final Class<?> type;

    private ClassLookup(Class<?> type) {
        this.type = type;
    }

    /** The class of that name, or null when it is not in the app. */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static ClassLookup of(Class<?> type) {
        return new ClassLookup(type);
    }

    /** The single instance when the class is a Kotlin object; null for any other class. */
    public Object getInstance() {
        return JvmClassMappingKt.getKotlinClass(type).getObjectInstance();
    }
}
