// Stand-in for Kotlin's shrunk reflection factory (D_2): e turns a mutable property reference into
// the property, through Kotlin's own Reflection.
package kotlin.jvm.internal;

import kotlin.reflect.KMutableProperty1;

public class D_2 {
    public KMutableProperty1 e(MutablePropertyReference1 reference) {
        return Reflection.mutableProperty1(reference);
    }
}
