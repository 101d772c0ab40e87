package app.core2;

import app.types.SimpleKotlinType;

/**
 * Immutable cell pairing a type value with the node that follows it.
 */
public final class LinkedNode {
    public final SimpleKotlinType value;

    public final LinkedNode next;

    public LinkedNode(SimpleKotlinType simpleKotlinType, LinkedNode linkedNode) {
        this.value = simpleKotlinType;
        this.next = linkedNode;
    }
}
