// Stands in for kotlin-reflect's classic type system context (SimpleClassicTypeSystemContext) under the name the
// code gives it.
package typecheck;

import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;

public final class ClassicTypeContext {
    public static final SimpleClassicTypeSystemContext INSTANCE = SimpleClassicTypeSystemContext.INSTANCE;

    private ClassicTypeContext() {
    }
}
