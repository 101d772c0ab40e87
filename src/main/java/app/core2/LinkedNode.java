/*
 * Immutable cell pairing a SimpleType with the next cell; because cells never change, several
 * lists can share the same tail.
 */
package app.core2;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class LinkedNode {
    public final SimpleType value;

    public final LinkedNode next;

    public LinkedNode(SimpleType simpleKotlinType, LinkedNode linkedNode) {
        this.value = simpleKotlinType;
        this.next = linkedNode;
    }
}
