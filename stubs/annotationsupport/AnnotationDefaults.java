// Stands in for kotlin-reflect's empty annotations (Annotations.EMPTY) under the name the code gives them.
package annotationsupport;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class AnnotationDefaults {
    public static final Annotations EMPTY = Annotations.Companion.getEMPTY();

    private AnnotationDefaults() {
    }
}
