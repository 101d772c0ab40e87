// Stand-in for Kotlin's shrunk mutable property reference (n_2): the property named name, with the
// JVM signature signature, of no particular class.
package kotlin.jvm.internal;

public class n_2 extends MutablePropertyReference1Impl {
    public n_2(String name, String signature) {
        super(Reflection.getOrCreateKotlinClass(Object.class), name, signature);
    }
}
