// Stands in for tink's shaded protobuf ExtensionRegistryLite under its shrunk name: a = the empty registry.
package com.google.crypto.tink.shaded.protobuf;

public final class t_2 {
    private static final t_2 EMPTY = new t_2();

    private t_2() {
    }

    public static t_2 a() {
        return EMPTY;
    }
}
