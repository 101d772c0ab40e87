// Stands in for guava collection internals under the shrunk names the code calls (guava's real collections do the
// work): the immutable list types (h0_2, J_2) with the list-from-array factory and the empty list (L_2.A, L_2.b), the
// builders' growth rule (F_2.g), the non-negative check and a multimap builder's key side (t_2), the per-key value
// list factory (d0_2) and a list multimap's parts, its backing map and that factory (e0_2).
package com.google.common.collect

import com.google.common.base.Supplier

typealias h0_2 = ImmutableList<Any?>

typealias J_2 = ImmutableList<Any?>

object L_2 {
    /** The first size elements of the array as an immutable list. */
    @JvmStatic
    fun A(size: Int, elements: Array<Any?>): ImmutableList<Any?> = ImmutableList.copyOf(elements.copyOf(size))

    @JvmField
    val b: ImmutableList<Any?> = ImmutableList.of()
}

object F_2 {
    /** A builder's next capacity: half as much again plus one, or the next power of two that holds needed. */
    @JvmStatic
    fun g(oldCapacity: Int, needed: Int): Int {
        require(needed >= 0) { "cannot store more than Integer.MAX_VALUE elements" }
        var capacity = oldCapacity + (oldCapacity shr 1) + 1
        if (capacity < needed) capacity = Integer.highestOneBit(needed - 1) shl 1
        return if (capacity < 0) Int.MAX_VALUE else capacity
    }
}

/** The key side of a multimap builder: d makes the map that holds each key's values. */
abstract class t_2 {
    abstract fun d(): MutableMap<Any?, MutableCollection<Any?>>

    companion object {
        /** value, when it is not negative; else IllegalArgumentException naming it. */
        @JvmStatic
        fun c(value: Int, name: String): Int {
            require(value >= 0) { "$name cannot be negative but was: $value" }
            return value
        }
    }
}

/** Makes each key's value list, sized for the expected number of values. */
class d0_2(val expectedValuesPerKey: Int) : Supplier<MutableList<Any?>> {
    override fun get(): MutableList<Any?> = ArrayList(expectedValuesPerKey)
}

/** A list multimap's parts: the map from each key to its values (d) and the factory of value lists (f). */
class e0_2 {
    var d: MutableMap<Any?, MutableCollection<Any?>>? = null
    var f: d0_2? = null
}
