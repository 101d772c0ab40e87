package androidx.media3.common.util

import kotlin.math.max

/**
 * An ordered list of primitive `long` values backed by a [LongArray] and a live [size].
 */
public class LongArrayList {
  @JvmField
  public var size: Int = 0

  public lateinit var values: LongArray

  public constructor() {
    values = LongArray(32)
  }

  /** Allocates [values] as the no-argument constructor does; the argument is not used. */
  public constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()

  /** Appends [value], growing the backing array when required. */
  public fun add(value: Long) {
    if (size == values.size) {
      values = values.copyOf(size * 2)
    }
    values[size++] = value
  }

  /** Appends [value] only if not already present (set semantics). */
  public fun addIfAbsent(value: Long) {
    if (value !in this) {
      if (size >= values.size) {
        // max(size + 1, ...) grows the array by at least one slot even when it is empty: 0 slots
        // become 1, and 32 become 64.
        values = values.copyOf(max(size + 1, values.size * 2))
        values[size] = value
      } else {
        values[size] = value
      }
      size++
    }
  }

  public operator fun contains(value: Long): Boolean {
    for (i in 0 until size) {
      if (values[i] == value) return true
    }
    return false
  }

  public operator fun get(index: Int): Long {
    // The bound is size, not values.size, because slots past size are spare capacity.
    if (index !in 0 until size) {
      throw IndexOutOfBoundsException("Invalid index $index, size is $size")
    }
    return values[index]
  }

  /** Removes the element at [index], shifting subsequent elements down. */
  public fun removeAt(index: Int) {
    // An index at or past size leaves the list unchanged.
    if (index < size) {
      for (i in index until size - 1) {
        values[i] = values[i + 1]
      }
      size--
    }
  }
}
